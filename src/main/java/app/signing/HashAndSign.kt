/*
 * Pairs an integer hash code and an integer signature code with an optional Oid. A combined name
 * is derived once at construction, and hashCode and toString are replaced with versions built from
 * helper lookups.
 */
package app.signing

import algorithms.AlgorithmNames
import common.EnumHashes
import hashing.Hashing
import identifiers.Oid

/**
 * A hash algorithm paired with a signature algorithm, with a readable [description].
 */
public data class HashAndSign(
    val hash: Int,
    val sign: Int,
    val oid: Oid?,
) {
    /**
     * Computed in the constructor, so an unlisted hash or sign code makes construction throw; for
     * example, hash 5 and sign 4 give "SHA256withECDSA".
     */
    public val description: String = run {
        val hashDescription = when (hash) {
            2 -> "MD5"
            3 -> "SHA1"
            4 -> "SHA224"
            5 -> "SHA256"
            6 -> "SHA384"
            7 -> "SHA512"
            1 -> "NONE"
            8 -> "INTRINSIC"
            else -> throw NullPointerException()
        }
        val signDescription = when (sign) {
            2 -> "RSA"
            3 -> "DSA"
            4 -> "ECDSA"
            5 -> "ED25519"
            6 -> "ED448"
            1 -> "ANON"
            else -> throw NullPointerException()
        }
        "${hashDescription}with${signDescription}"
    }

    /**
     * equals stays the generated one; the oid part adds 0 when oid or its value is null.
     */
    override fun hashCode(): Int {
        val hashPart = EnumHashes.hashOf(hash) * 31
        val combined = Hashing.mix(sign, hashPart, 31)
        return combined + (oid?.value?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "HashAndSign(hash=" + AlgorithmNames.hashName(hash) + ", sign=" + AlgorithmNames.signName(sign) + ", oid=" + oid + ")"
}
