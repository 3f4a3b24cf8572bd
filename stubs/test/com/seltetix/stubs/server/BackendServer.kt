// Stand-in for the app's REST backend (the server behind VVFApiService's base URL, which can't be had here).
// It serves every route of com.seltetix.api's Retrofit services on the JDK's HTTP server: users,
// sessions and per-user workout state live in memory, and the workouts, categories, coaches and
// equipment come from backend-data.json beside this file. Replies use the {code,status,data}
// envelope; errors use {code,status,message,class} with the HTTP status in code.
// Start it on its own: see README.md; from tests: BackendServer().start() gives the base URL.
package com.seltetix.stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class BackendServer(dataFile: File = File(DATA_PATH)) {
    private class ApiError(val status: Int, message: String) : Exception(message)
    private class Call(val ex: HttpExchange, val path: List<String>, val query: Map<String, String>, val body: JsonObject)
    private class Route(val method: String, val path: Regex, val handler: (Call) -> Any?)
    private class Entry(val workoutId: String?, val equipmentType: String, val created: Instant,
                        val durationInMinutes: Int?, val distanceInMiles: Float?, val calories: Float?)
    private class Device(val id: String, val deviceEquipmentType: String, var deviceName: String,
                         val deviceBleName: String, val deviceIdentifier: String)
    private class User(val id: String, val email: String, val username: String, var name: String?,
                       var birthdate: String?, var hash: String) {
        var cfRecommendedFreq = 5
        var purpose: String? = null
        var purposeIntensity: String? = null
        var purposeInjury: String? = null
        var resetHash: String? = null
        val favourites = mutableMapOf<String, Int>()              // workoutId -> sortNumber
        val progress = LinkedHashMap<String, Float>()             // workoutId -> percentComplete, latest last
        val regimens = mutableMapOf<String, Int>()                // regimenId -> completedStep
        val entries = mutableListOf<Entry>()
        val devices = mutableListOf<Device>()
    }

    private val data = JsonParser.parseReader(dataFile.reader()).asJsonObject
    private val coaches = data.getAsJsonArray("coaches").byKey("id")
    private val equipments = data.getAsJsonArray("equipments").byKey("equipmentId")
    private val categories = data.getAsJsonArray("categories").map { it.asJsonObject }
    private val workouts = data.getAsJsonArray("workouts").byKey("id")
    private val users = mutableMapOf<String, User>()
    private val tokens = mutableMapOf<String, String>()           // token -> user id
    private val coachingSignups = mutableListOf<Pair<String, Instant>>()
    private val routes = mutableListOf<Route>()
    private val random = SecureRandom()
    private var server: HttpServer? = null

    /** Listens on 127.0.0.1 (port 0 picks a free one) and returns the base URL to give the app. */
    fun start(port: Int = 0): String {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { handle(it) }
        // Equipment descriptions are plain-text documents, fetched by the URL the equipment carries.
        s.createContext("/descriptions/") { ex ->
            val text = equipments[ex.requestURI.path.substringAfterLast('/')]?.s("description")
            val bytes = (text ?: "").toByteArray()
            ex.sendResponseHeaders(if (text == null) 404 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/"
    }

    fun stop() {
        server?.stop(0)
    }

    private fun on(method: String, path: String, handler: (Call) -> Any?) {
        routes += Route(method, Regex(path.replace("{}", "([^/]*)")), handler)
    }

    /** A route whose reply carries no data (the app's NoDataResponse). */
    private fun act(method: String, path: String, handler: (Call) -> Unit) = on(method, path) { handler(it); NO_DATA }

    // The default executor runs one exchange at a time, so the state needs no locks.
    private fun handle(ex: HttpExchange) {
        var status = 200
        val reply = try {
            val path = ex.requestURI.path
            val (route, match) = routes.firstNotNullOfOrNull { r ->
                if (r.method == ex.requestMethod) r.path.matchEntire(path)?.let { r to it } else null
            } ?: throw ApiError(404, "No route for ${ex.requestMethod} $path")
            val query = ex.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.associate {
                decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
            } ?: emptyMap()
            val text = ex.requestBody.reader().readText()
            val body = if (text.isBlank()) JsonObject() else
                runCatching { JsonParser.parseString(text).asJsonObject }.getOrElse { throw ApiError(400, "The request body is not a JSON object") }
            val result = route.handler(Call(ex, match.groupValues.drop(1), query, body))
            mapOf("code" to 200, "status" to "success") + (if (result === NO_DATA) emptyMap() else mapOf("data" to result))
        } catch (e: Exception) {
            status = (e as? ApiError)?.status ?: 500
            mapOf("code" to status, "status" to "error", "message" to (e.message ?: "Something went wrong"),
                "class" to (ERROR_CLASSES[status] ?: e.javaClass.simpleName))
        }
        val bytes = gson.toJson(reply).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    // ---- helpers ----

    private fun Call.str(key: String, required: Boolean = true): String? {
        val v = body.s(key)?.takeIf { it.isNotBlank() }
        if (v == null && required) throw ApiError(400, "$key is required")
        return v
    }

    /** The user of a /users/{userId}/... route: the token and client id must both name {userId}. */
    private fun Call.user(): User {
        val id = path[0]
        if (id.isEmpty() || tokens[ex.requestHeaders.getFirst("Authorization")] != id || ex.requestHeaders.getFirst("X-Client-Id") != id)
            throw ApiError(401, "Your session has expired, please log in again")
        return users[id] ?: throw ApiError(401, "Your session has expired, please log in again")
    }

    /** The caller on public routes, when it sends a valid session; a stale one is ignored. */
    private fun Call.caller(): User? = tokens[ex.requestHeaders.getFirst("Authorization")]
        ?.takeIf { it == ex.requestHeaders.getFirst("X-Client-Id") }?.let { users[it] }

    private fun workout(id: String) = workouts[id] ?: throw ApiError(404, "Workout $id not found")

    private fun hash(password: String, salt: ByteArray = ByteArray(16).also { random.nextBytes(it) }): String {
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, 10_000, 256)).encoded
        return b64.encodeToString(salt) + ":" + b64.encodeToString(key)
    }

    private fun matches(password: String, stored: String?) =
        stored != null && hash(password, Base64.getDecoder().decode(stored.substringBefore(':'))) == stored

    private fun newSecret(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun checkEmail(email: String) {
        if (!EMAIL.matches(email)) throw ApiError(400, "$email is not a valid email address")
    }

    private fun checkDate(date: String) {
        runCatching { LocalDate.parse(date) }.getOrElse { throw ApiError(400, "birthdate must be yyyy-MM-dd") }
    }

    private fun userJson(u: User) = linkedMapOf("id" to u.id, "email" to u.email, "username" to u.username,
        "name" to u.name, "birthdate" to u.birthdate, "cfRecommendedFreq" to u.cfRecommendedFreq)

    private fun ids(o: JsonObject, key: String) = o.getAsJsonArray(key)?.map { it.asString } ?: emptyList()
    private fun steps(w: JsonObject) = w.getAsJsonArray("steps")?.map { it.asJsonObject } ?: emptyList()
    private fun duration(w: JsonObject) = w.s("durationInMinutes")?.toIntOrNull() ?: 0
    private fun views(w: JsonObject) = w.get("views")?.asInt ?: 0

    /** How many times the app reported the workout played. */
    fun views(id: String) = views(workout(id))
    private fun coachName(w: JsonObject) = coaches[w.s("coachId")]?.s("name") ?: ""
    private fun usesEquipment(w: JsonObject) = ids(w, "equipmentIds").any { equipments[it]?.get("equipmentOptional")?.asBoolean == false }

    /** The category and all its descendants. */
    private fun subtree(id: String): Set<String> =
        setOf(id) + categories.filter { it.s("parentId") == id }.flatMap { subtree(it.s("id")!!) }

    /** A workout as the app's Workout model reads it, with the caller's progress when known. */
    private fun workoutJson(w: JsonObject, u: User?): JsonObject {
        val o = w.deepCopy()
        SERVER_ONLY.forEach { o.remove(it) }
        coaches[w.s("coachId")]?.let { o.add("coach", it) }
        o.add("equipments", JsonArray().apply { ids(w, "equipmentIds").mapNotNull { equipments[it] }.forEach { add(publicCopy(it)) } })
        val id = w.s("id")!!
        if (u != null) {
            u.progress[id]?.let { o.addProperty("percentComplete", it) }
            if (w.s("workoutType") == "Regimen")
                o.add("regimenProgress", gson.toJsonTree(mapOf("completedStep" to (u.regimens[id] ?: 0), "totalStep" to steps(w).size)))
        }
        return o
    }

    private fun publicCopy(o: JsonElement) = o.asJsonObject.deepCopy().apply { SERVER_ONLY.forEach { remove(it) } }

    /** An equipment with a description points at it on this server. */
    private fun equipmentCopy(o: JsonElement) = publicCopy(o).apply {
        if (o.s("description") != null) addProperty("equipmentDescriptionURL", "http://127.0.0.1:${server!!.address.port}/descriptions/${o.s("equipmentId")}")
    }

    /** Each |-joined value list matches when any value does, case-insensitively. */
    private fun filter(q: Map<String, String>): List<JsonObject> {
        fun any(key: String, test: (String) -> Boolean) = q[key]?.split('|')?.map { it.trim() }?.any(test) ?: true
        val categoryIds = q["categoryId"]?.takeIf { it != "0" }?.let { subtree(it) }
        return workouts.values.filter { w ->
            any("workoutType") { it.equals(w.s("workoutType"), true) } &&
                any("equipmentType") { it.equals(w.s("equipmentType"), true) } &&
                any("intensity") { it.equals(w.s("intensity"), true) } &&
                any("coachId") { it == w.s("coachId") } &&
                any("equipmentId") { it in ids(w, "equipmentIds") } &&
                any("time") { inTimeBucket(it, duration(w)) } &&
                (categoryIds == null || ids(w, "categoryIds").any { it in categoryIds }) &&
                (q["keyword"]?.let { k -> w.s("title")!!.contains(k, true) || coachName(w).contains(k, true) } ?: true)
        }
    }

    /** "<15", "15-30", "30-45", ">45": every duration falls in exactly one bucket. */
    private fun inTimeBucket(bucket: String, minutes: Int): Boolean = when {
        bucket.startsWith("<") -> minutes < bucket.drop(1).toInt()
        bucket.startsWith(">") -> minutes >= bucket.drop(1).toInt()
        '-' in bucket -> minutes >= bucket.substringBefore('-').toInt() && minutes < bucket.substringAfter('-').toInt()
        else -> throw ApiError(400, "Unknown time filter $bucket")
    }

    private fun sorted(list: List<JsonObject>, sortBy: String?): List<JsonObject> {
        if (sortBy == null) return list
        val field = sortBy.substringBefore('.')
        val cmp: Comparator<JsonObject> = when (field) {
            "views" -> compareBy { views(it) }
            "title" -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.s("title")!! }
            "intensity" -> compareBy { INTENSITIES.indexOf(it.s("intensity")) }
            "durationInMinutes" -> compareBy { duration(it) }
            "trainer" -> compareBy(String.CASE_INSENSITIVE_ORDER) { coachName(it) }
            "equipmentUsed" -> compareBy { usesEquipment(it) }
            else -> throw ApiError(400, "Unknown sortBy $sortBy")
        }
        val directed = when (sortBy.substringAfter('.', "asc")) {
            "asc" -> cmp
            "desc" -> cmp.reversed()
            else -> throw ApiError(400, "Unknown sortBy $sortBy")
        }
        return list.sortedWith(directed.thenBy(String.CASE_INSENSITIVE_ORDER) { it.s("title")!! })
    }

    private fun entryJson(e: Entry) = linkedMapOf("workoutId" to e.workoutId, "equipmentType" to e.equipmentType,
        "created" to CREATED.format(e.created), "durationInMinutes" to e.durationInMinutes,
        "distanceInMiles" to e.distanceInMiles, "calories" to e.calories)

    private fun Call.float(key: String) = body.get(key)?.takeUnless { it.isJsonNull }?.let {
        runCatching { it.asFloat }.getOrElse { throw ApiError(400, "$key must be a number") }
    }

    private fun Call.int(key: String) = float(key)?.toInt()

    private fun device(u: User, id: String) = u.devices.find { it.id == id } ?: throw ApiError(404, "Device $id not found")

    // ---- routes: literal segments before {workoutId} ----

    init {
        // Users
        act("POST", "/api/v1/users") { c ->
            val email = c.str("email")!!.trim()
            val username = c.str("username")!!.trim()
            val birthdate = c.str("birthdate")!!
            checkEmail(email)
            checkDate(birthdate)
            if (users.values.any { it.email.equals(email, true) }) throw ApiError(409, "An account with this email already exists")
            if (users.values.any { it.username.equals(username, true) }) throw ApiError(409, "This username is already taken")
            val id = UUID.randomUUID().toString()
            users[id] = User(id, email, username, c.str("name", false), birthdate, hash(c.str("password")!!))
        }
        on("POST", "/login") { c ->
            val login = c.str("email")!!.trim()
            val password = c.str("password")!!
            val u = users.values.find { it.email.equals(login, true) || it.username.equals(login, true) }
                ?.takeIf { matches(password, it.hash) || matches(password, it.resetHash) }
                ?: throw ApiError(401, "Incorrect email, username or password")
            if (u.resetHash != null && matches(password, u.resetHash)) u.hash = u.resetHash!!
            u.resetHash = null
            val token = newSecret(32)
            tokens[token] = u.id
            mapOf("Authorization" to token, "id" to u.id, "user" to userJson(u) + ("token" to token))
        }
        act("POST", "/validate_email") { c ->
            val email = c.str("email")!!.trim()
            checkEmail(email)
            if (users.values.any { it.email.equals(email, true) }) throw ApiError(409, "An account with this email already exists")
        }
        act("POST", "/reset_password") { c ->
            val email = c.str("email")!!.trim()
            val u = users.values.find { it.email.equals(email, true) } ?: throw ApiError(404, "No account uses $email")
            // No mail service here: the message goes to the outbox, this server's standard output.
            val temporary = newSecret(6)
            u.resetHash = hash(temporary)
            println("outbox: to ${u.email}: your temporary password is $temporary")
        }
        act("POST", "/api/v3/signup_free_coaching") { c ->
            val email = c.str("email")!!.trim()
            checkEmail(email)
            coachingSignups += email to Instant.now()
        }
        on("PUT", "/api/v1/users/{}") { c ->
            val u = c.user()
            c.str("birthdate", false)?.let { checkDate(it); u.birthdate = it }
            c.str("name", false)?.let { u.name = it }
            c.int("cfRecommendedFreq")?.let { u.cfRecommendedFreq = it }
            c.str("purpose", false)?.let { u.purpose = it }
            c.str("purposeIntensity", false)?.let { u.purposeIntensity = it }
            c.str("purposeInjury", false)?.let { u.purposeInjury = it }
            userJson(u)
        }
        act("DELETE", "/api/v1/users/{}") { c ->
            val u = c.user()
            users.remove(u.id)
            tokens.values.removeAll { it == u.id }
        }
        act("PATCH", "/api/v1/users/{}/logout") { c ->
            c.user()
            tokens.remove(c.ex.requestHeaders.getFirst("Authorization"))
        }
        act("POST", "/api/v1/users/{}/change_password") { c ->
            val u = c.user()
            if (!matches(c.str("currentPassword")!!, u.hash)) throw ApiError(400, "The current password is incorrect")
            u.hash = hash(c.str("newPassword")!!)
        }

        // Catalogue
        on("GET", "/api/v3/workouts/") { c ->
            val list = filter(c.query)
            if (c.query.containsKey("count")) mapOf("numberOfWorkouts" to list.size)
            else c.caller().let { u -> sorted(list, c.query["sortBy"]).map { workoutJson(it, u) } }
        }
        on("GET", "/api/v1/workouts/mostPopular/") { c ->
            val n = data.getAsJsonObject("config").get("mostPopularCount").asInt
            val u = c.caller()
            filter(c.query.filterKeys { it == "workoutType" || it == "equipmentType" })
                .sortedByDescending { views(it) }.take(n).map { workoutJson(it, u) }
        }
        on("GET", "/api/v3/workouts/suggestions") { c ->
            val injuries = c.query["purposeInjury"]?.split('|')?.map { it.trim().lowercase() }
            val injuryCategories = injuries?.let { names ->
                categories.filter { it.s("name")!!.lowercase() in names }.flatMap { subtree(it.s("id")!!) }.toSet()
            }
            fun tagged(w: JsonObject, value: String?) = value == null || ids(w, "goals").any { it.equals(value, true) }
            workouts.values.filter { w ->
                if (injuryCategories != null) ids(w, "categoryIds").any { it in injuryCategories }
                else tagged(w, c.query["purpose"]) && (tagged(w, c.query["purposeIntensity"]) || c.query["purposeIntensity"].equals(w.s("intensity"), true))
            }.map { workoutJson(it, c.caller()) }
        }
        on("GET", "/api/v3/workouts/{}") { c -> workoutJson(workout(c.path[0]), null) }
        on("GET", "/api/v1/categories/") { c ->
            val type = c.query["workoutType"]
            categories.filter { type == null || it.s("workoutType").equals(type, true) }
                .sortedBy { it.s("level")!!.toInt() }
                .map { publicCopy(it).apply { remove("workoutType"); add("children", JsonArray()) } }
        }
        on("GET", "/api/v1/coaches/") { coaches.values.toList() }
        on("GET", "/api/v1/equipments/") { equipments.values.map { equipmentCopy(it) } }
        on("GET", "/api/v1/equipments/ble") { equipments.values.filter { it.asJsonObject.get("ble")?.asBoolean == true }.map { equipmentCopy(it) } }
        on("GET", "/api/v3/server_config") { c ->
            mapOf("show_coaching_popup" to data.getAsJsonObject("config").get("show_coaching_popup").asBoolean,
                "ip_address" to c.ex.remoteAddress.address.hostAddress)
        }

        // Per-user workout state
        on("GET", "/api/v1/users/{}/workouts/related") { c ->
            val u = c.user()
            when (c.query["type"]) {
                null -> u.favourites.entries.sortedBy { it.value }.map { workoutJson(workout(it.key), u) }
                "incomplete" -> u.progress.keys.reversed().map { workoutJson(workout(it), u) }
                else -> throw ApiError(400, "Unknown type ${c.query["type"]}")
            }
        }
        act("PUT", "/api/v1/users/{}/workouts/related") { c ->
            val u = c.user()
            c.body.getAsJsonArray("deleted")?.forEach { u.favourites.remove(it.asString) }
            c.body.getAsJsonArray("sorted")?.forEach {
                val id = it.s("workoutId")!!
                if (id in u.favourites) u.favourites[id] = it.asJsonObject.get("sortNumber").asInt
            }
        }
        on("GET", "/api/v1/users/{}/workouts/entries") { c ->
            val u = c.user()
            val start = c.query["startTimestamp"]?.toLongOrNull() ?: throw ApiError(400, "startTimestamp is required")
            val from = if (start > 100_000_000_000L) Instant.ofEpochMilli(start) else Instant.ofEpochSecond(start)
            val types = c.query["equipmentType"]?.let { t -> data.getAsJsonObject("entryGroups").getAsJsonArray(t)?.map { it.asString } ?: listOf(t) }
            u.entries.filter { !it.created.isBefore(from) && (types == null || it.equipmentType in types) }
                .sortedBy { it.created }.map { entryJson(it) }
        }
        act("POST", "/api/v1/users/{}/workouts/add_data_entry") { c ->
            val u = c.user()
            val created = c.str("created", false)?.let {
                runCatching { Instant.parse(it) }.getOrElse { throw ApiError(400, "created must be yyyy-MM-dd'T'HH:mm:ss'Z'") }
            } ?: Instant.now()
            u.entries += Entry(null, c.str("equipmentType")!!, created, c.int("durationInMinutes"), c.float("distanceInMiles"), c.float("calories"))
        }
        on("GET", "/api/v1/users/{}/workouts/regimens/{}") { c ->
            val u = c.user()
            val regimen = workout(c.path[1])
            steps(regimen).mapIndexed { i, step ->
                workoutJson(workout(step.s("workoutId")!!), u).apply {
                    add("regimenStep", gson.toJsonTree(mapOf("desc" to step.s("desc"), "step" to i + 1)))
                }
            }
        }
        act("POST", "/api/v1/users/{}/workouts/regimens/{}/complete_step") { c ->
            val u = c.user()
            val id = c.path[1]
            val total = steps(workout(id)).size
            val done = u.regimens[id] ?: 0
            val step = c.int("completedStep") ?: throw ApiError(400, "completedStep is required")
            if (step < 1 || step > total) throw ApiError(400, "This regimen has steps 1 to $total")
            if (step > done + 1) throw ApiError(400, "Complete step ${done + 1} first")
            u.regimens[id] = maxOf(done, step)
        }
        on("GET", "/api/v1/users/{}/workouts/{}") { c -> c.user().let { workoutJson(workout(c.path[1]), it) } }
        on("GET", "/api/v1/users/{}/workouts/{}/info") { c ->
            val u = c.user()
            workout(c.path[1])
            mapOf("favorited" to (c.path[1] in u.favourites))
        }
        act("PATCH", "/api/v1/users/{}/workouts/{}/favorite") { c ->
            val u = c.user()
            val id = c.path[1]
            workout(id)
            if (id !in u.favourites) u.favourites[id] = (u.favourites.values.maxOrNull() ?: 0) + 1
        }
        act("PATCH", "/api/v1/users/{}/workouts/{}/unfavorite") { c ->
            val u = c.user()
            workout(c.path[1])
            u.favourites.remove(c.path[1])
        }
        act("PATCH", "/api/v1/users/{}/workouts/{}/play") { c ->
            c.user()
            val w = workout(c.path[1])
            w.addProperty("views", views(w) + 1)
        }
        act("PATCH", "/api/v1/users/{}/workouts/{}/begin") { c ->
            val u = c.user()
            workout(c.path[1])
            u.progress.putIfAbsent(c.path[1], 0f)
        }
        act("POST", "/api/v1/users/{}/workouts/{}/complete") { c ->
            val u = c.user()
            val w = workout(c.path[1])
            val minutes = c.int("durationInMinutes") ?: throw ApiError(400, "durationInMinutes is required")
            u.entries += Entry(c.path[1], w.s("equipmentType")!!, Instant.now(), minutes, c.float("distanceInMiles"), c.float("calories"))
            u.progress.remove(c.path[1])
        }
        act("POST", "/api/v1/users/{}/workouts/{}/incomplete") { c ->
            val u = c.user()
            workout(c.path[1])
            val percent = c.float("percentComplete") ?: throw ApiError(400, "percentComplete is required")
            u.progress.remove(c.path[1])
            u.progress[c.path[1]] = percent
        }

        // Bluetooth devices
        on("GET", "/api/v1/users/{}/bledevices") { c -> c.user().devices.toList() }
        on("POST", "/api/v1/users/{}/bledevices") { c ->
            val u = c.user()
            val identifier = c.str("deviceIdentifier")!!
            val bleName = c.str("deviceBleName")!!
            u.devices.removeAll { it.deviceIdentifier == identifier }
            Device(UUID.randomUUID().toString(), c.str("deviceEquipmentType")!!, bleName, bleName, identifier).also { u.devices += it }
        }
        on("PUT", "/api/v1/users/{}/bledevices/{}") { c ->
            device(c.user(), c.path[1]).apply { deviceName = c.str("deviceName")!! }
        }
        act("DELETE", "/api/v1/users/{}/bledevices/{}") { c ->
            val u = c.user()
            u.devices.remove(device(u, c.path[1]))
        }
    }

    companion object {
        const val DATA_PATH = "stubs/test/com/seltetix/stubs/server/backend-data.json"
        private val gson = Gson()
        private val b64 = Base64.getEncoder()
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val INTENSITIES = listOf("Low", "Medium", "High")
        private val SERVER_ONLY = listOf("views", "equipmentIds", "categoryIds", "goals", "steps", "ble", "description")
        private val NO_DATA = Any()
        private val CREATED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC)
        private val ERROR_CLASSES = mapOf(400 to "ValidationError", 401 to "AuthenticationError", 404 to "NotFoundError", 409 to "ConflictError")

        private fun JsonElement.s(key: String): String? = asJsonObject.get(key)?.takeUnless { it.isJsonNull }?.asString
        private fun JsonArray.byKey(key: String) = map { it.asJsonObject }.associateBy { it.s(key)!! }
        private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)

        /** Arguments: [port] [data file]; with no port a free one is picked. */
        @JvmStatic
        fun main(args: Array<String>) {
            val url = BackendServer(File(args.getOrNull(1) ?: DATA_PATH)).start(args.getOrNull(0)?.toInt() ?: 0)
            println("Backend stand-in listening at $url")
        }
    }
}
