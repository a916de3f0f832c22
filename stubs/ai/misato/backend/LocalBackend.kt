// Stand-in for the app's backend HTTP API (the server behind app.example and service.example),
// which can't be had: a small server on this machine (JDK HttpServer, 127.0.0.1, a free port)
// doing the work of the endpoints that the app calls, on the Firebase stand-ins as the real server
// does with the Admin SDK. start() points the app's setting "misato.api.url" at it.
//   POST /api/account/create          account, user and subscription (ledger) documents, the account claims
//   POST /api/account/image           an upload URL and the image's download URL
//   PUT  /upload/...  GET /files/...  the uploaded files
//   POST /api/capture/{id}/process    a processing job for the caller's capture
//   POST /api/capture/{id}/session    the upload URL of the caller's capture session (its zip)
//   GET  /api/passwordreset?email=    a reset link mailed to the account's address (kept in [outbox])
//   POST /passwordreset?code=         sets the new password sent as the body
//   POST /api/account/transfer        moves an anonymous user's data to the account with that email
package ai.misato.backend

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.StubJwt
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FirebaseFirestore
import com.google.android.gms.tasks.Tasks
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class LocalBackend private constructor(private val server: HttpServer) {
    /** A mail that the server sent. */
    data class Mail(val to: String, val subject: String, val link: String)

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** The mails sent, newest last. */
    val outbox: MutableList<Mail> = CopyOnWriteArrayList()

    private val files = ConcurrentHashMap<String, ByteArray>()
    private val auth get() = FirebaseAuth.getInstance()
    private val firestore get() = FirebaseFirestore.getInstance()
    private val database get() = FirebaseDatabase.getInstance()

    private class HttpError(val status: Int, message: String) : Exception(message)

    init {
        server.createContext("/") { exchange ->
            try {
                val body = route(exchange)
                respond(exchange, 200, StubJwt.encode(body ?: emptyMap<String, Any>()))
            } catch (e: HttpError) {
                respond(exchange, e.status, StubJwt.encode(mapOf("error" to e.message)))
            } catch (e: FirebaseAuthException) {
                respond(exchange, 401, StubJwt.encode(mapOf("error" to e.errorCode)))
            } catch (e: Exception) {
                respond(exchange, 500, StubJwt.encode(mapOf("error" to e.toString())))
            }
        }
        server.executor = Executors.newFixedThreadPool(2) { Thread(it, "LocalBackend").apply { isDaemon = true } }
    }

    fun stop() {
        server.stop(0)
        if (System.getProperty(SETTING) == url) System.clearProperty(SETTING)
    }

    private fun route(exchange: HttpExchange): Any? {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        return when {
            method == "POST" && path == "/api/account/create" -> createAccount(caller(exchange))
            method == "POST" && path == "/api/account/image" -> accountImage(caller(exchange))
            method == "POST" && path == "/api/account/transfer" -> transfer(caller(exchange), json(exchange))
            method == "GET" && path == "/api/passwordreset" -> passwordReset(query(exchange)["email"] ?: throw HttpError(400, "email missing"))
            method == "POST" && path == "/passwordreset" ->
                Tasks.await(auth.confirmPasswordReset(query(exchange)["code"] ?: throw HttpError(400, "code missing"), text(exchange))).let { null }
            method == "POST" && PROCESS.matches(path) -> process(caller(exchange), PROCESS.find(path)!!.groupValues[1], json(exchange))
            method == "POST" && SESSION.matches(path) -> session(caller(exchange), SESSION.find(path)!!.groupValues[1])
            method == "PUT" && path.startsWith("/upload/") -> files.put(path.removePrefix("/upload/"), exchange.requestBody.readBytes()).let { null }
            method == "GET" && path.startsWith("/files/") -> {
                val bytes = files[path.removePrefix("/files/")] ?: throw HttpError(404, "no file")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
                return Unit
            }
            else -> throw HttpError(404, "no route $method $path")
        }
    }

    /** The verified claims of the caller's ID token. */
    private fun caller(exchange: HttpExchange): Map<String, Any?> {
        val header = exchange.requestHeaders.getFirst("Authorization") ?: throw HttpError(401, "no token")
        return auth.verifyIdToken(header.removePrefix("Bearer ").trim())
    }

    /** Creates the caller's account (its id is the uid) and gives the token its account claims. */
    private fun createAccount(caller: Map<String, Any?>): Any {
        val uid = caller["sub"] as String
        val now = System.currentTimeMillis().toDouble()
        val ref = firestore.document("account/$uid")
        // Looked up and written under the store's lock, as one create: an account written meanwhile (the
        // app's own, a test's) is not replaced by these defaults.
        synchronized(firestore.store) {
            if (!Tasks.await(ref.get()).exists()) {
                val by = mapOf("id" to uid)
                Tasks.await(
                    firestore.batch()
                        .set(ref, mapOf(
                            "id" to uid, "type" to "user", "createdAt" to now, "createdBy" to by, "createdOnPlatform" to "android",
                            "updatedAt" to now, "updatedBy" to by, "email" to caller["email"], "rootFolderId" to uid,
                        ))
                        .set(firestore.document("user/$uid"), mapOf("id" to uid, "accounts" to listOf(uid), "createdAt" to now))
                        .set(firestore.document("subscription/$uid"), mapOf("id" to uid))
                        // The account's root folder (its rootFolderId), where its captures and folders start.
                        .set(firestore.document("folder/$uid"), mapOf(
                            "id" to uid, "type" to "root", "createdAt" to now, "createdBy" to by, "updatedAt" to now, "updatedBy" to by,
                            "account" to mapOf("id" to uid, "type" to "user"), "visibility" to "private",
                            "access" to mapOf("owner" to listOf(uid), "edit" to listOf(uid), "view" to listOf(uid)),
                            "workspace" to mapOf("id" to uid, "type" to "user"),
                        ))
                        .commit(),
                )
            }
        }
        auth.setCustomUserClaims(uid, mapOf("accounts" to listOf(uid), "access" to mapOf(uid to "owner")))
        return mapOf("accountId" to uid)
    }

    private fun accountImage(caller: Map<String, Any?>): Any {
        val name = "account/${caller["sub"]}/${UUID.randomUUID()}.jpg"
        return mapOf("uploadUrl" to "$url/upload/$name", "downloadUrl" to "$url/files/$name")
    }

    /** The URL that a capture's session zip is uploaded to (then served under /files/). */
    private fun session(caller: Map<String, Any?>, captureId: String): Any {
        owned(caller, captureId)
        return mapOf("session" to "$url/upload/captures/$captureId/session.zip")
    }

    private fun owned(caller: Map<String, Any?>, captureId: String) {
        val capture = Tasks.await(firestore.document("capture/$captureId").get())
        if (!capture.exists()) throw HttpError(404, "no capture $captureId")
        if (capture.get("account.id") != caller["sub"]) throw HttpError(403, "not the owner")
    }

    /**
     * Queues the processing of a capture that the caller's account owns: an object-capture job
     * (the schema's ObjectCaptureJob, the options as its fields), pending until a worker takes it,
     * kept in batch-job and as the capture's session.batchJob, which the app follows.
     */
    private fun process(caller: Map<String, Any?>, captureId: String, options: Map<String, Any?>): Any {
        owned(caller, captureId)
        val jobId = UUID.randomUUID().toString()
        val job = options.filterValues { it != null } + mapOf(
            "id" to jobId, "type" to "object-capture", "status" to "pending", "captureId" to captureId,
            "createdAt" to System.currentTimeMillis().toDouble(), "createdBy" to mapOf("id" to caller["sub"]),
        )
        Tasks.await(
            firestore.batch()
                .set(firestore.document("batch-job/$jobId"), job)
                .update(firestore.document("capture/$captureId"), mapOf("session.batchJob" to job))
                .commit(),
        )
        return mapOf("jobId" to jobId)
    }

    /** Mails a reset link to the address when it has an account; says nothing either way. */
    private fun passwordReset(email: String): Any? {
        if (auth.getUidByEmail(email) != null) {
            val code = auth.generatePasswordResetCode(email)
            outbox += Mail(email, "Reset your password", "$url/passwordreset?code=$code")
        }
        return null
    }

    /**
     * Moves what an anonymous caller owns (captures, albums, scenes, folders and its Realtime
     * Database node) to the account of [request]'s email, then removes the anonymous user.
     */
    @Suppress("UNCHECKED_CAST")
    private fun transfer(caller: Map<String, Any?>, request: Map<String, Any?>): Any {
        val from = caller["sub"] as String
        if ((caller["firebase"] as Map<String, Any?>)["sign_in_provider"] != "anonymous") throw HttpError(403, "not anonymous")
        val email = request["email"] as? String ?: throw HttpError(400, "email missing")
        val to = auth.getUidByEmail(email) ?: throw HttpError(404, "no account for $email")
        val batch = firestore.batch()
        var moved = 0
        for (collection in listOf("capture", "album", "scene", "folder")) {
            val owned = Tasks.await(firestore.collection(collection).whereEqualTo(FieldPath.of("account", "id"), from).get())
            for (doc in owned) {
                // The anonymous account's id gives way to the new owner's wherever access lists it.
                val access = (doc.data["access"] as? Map<String, Any?>)?.mapValues { (_, ids) ->
                    (ids as? List<*>)?.map { if (it == from) to else it } ?: ids
                }
                batch.update(doc.reference, mapOf("account.id" to to, "access" to access))
                moved++
            }
        }
        Tasks.await(batch.commit())
        val node = Tasks.await(database.getReference("account/$from").get()).value as? Map<String, Any?>
        if (node != null) {
            Tasks.await(database.getReference("account/$to").updateChildren(node))
            Tasks.await(database.getReference("account/$from").removeValue())
        }
        Tasks.await(firestore.document("account/$from").delete())
        auth.deleteUser(from)
        return mapOf("moved" to moved, "accountId" to to)
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun text(exchange: HttpExchange) = String(exchange.requestBody.readBytes())

    @Suppress("UNCHECKED_CAST")
    private fun json(exchange: HttpExchange): Map<String, Any?> =
        text(exchange).ifBlank { "{}" }.let { StubJwt.decode(it) as? Map<String, Any?> ?: throw HttpError(400, "not a JSON object") }

    private fun respond(exchange: HttpExchange, status: Int, body: String) {
        if (exchange.responseCode != -1) return exchange.close()
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The app's setting that names its backend (see ai.misato.auth.BackendHost). */
        const val SETTING = "misato.api.url"
        private val PROCESS = Regex("^/api/capture/([^/]+)/process$")
        private val SESSION = Regex("^/api/capture/([^/]+)/session$")

        /** Starts a server on a free port of this machine and points the app's setting at it. */
        @JvmStatic
        fun start(): LocalBackend {
            val backend = LocalBackend(HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0))
            backend.server.start()
            System.setProperty(SETTING, backend.url)
            return backend
        }
    }
}
