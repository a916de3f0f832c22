package errors

/** A stored value could not be decoded; [code] tells which lookup failed. */
class DecodingException(val code: Int) : Exception("Decoding failed ($code)")
