// Out of the build: the kind of FlowTransform.kt that can't compile yet. It comes back into
// FlowTransform with its dispatch line below once it can:
//   6 -> transformRequest(value as Wc.f_2)       (Ktor's DefaultRequest plugin body under minified
//                                                 names: a library body, the served Ktor does it)
package folder.details

/**
 * owner stays untyped and is cast to xc.g_2 only inside transformRequest. A wrong owner therefore
 * fails with ClassCastException when a request is transformed, not when this class is built.
 */
internal class FlowTransformPending(private val owner: Any?) {
    private fun transformRequest(value: Wc.f_2): Any {
        val owner = owner as xc.g_2
        val requestBuilder = xc.f_2()
        val defaultHeaders = requestBuilder.a
        com.facebook.imagepipeline.nativecode.b_2.h(defaultHeaders, (value.a as Bc.d_2).c_2)
        // owner.a fills the fresh builder first, and defaultUrl is read only afterwards, so it
        // reflects what owner.a set.
        owner.a.invoke(requestBuilder)
        val defaultUrl = requestBuilder.b.b()
        val data = value.a as Bc.d_2
        val url = data.a
        // When the request's a equals Fc.I_2.c_2, it takes the default URL's a instead.
        if (url.a == Fc.I_2.c_2) {
            url.a = defaultUrl.a
        }

        // A request without a host is resolved against the default URL
        if (url.b.length <= 0) {
            // merged is derived from defaultUrl by D5.c.d. It then takes the request's a and,
            // unless that is 0, the request's c_2.
            val merged = D5.c.d(defaultUrl)
            merged.a = url.a
            if (url.c_2 != 0) {
                merged.c_2 = url.c_2
            }

            var segments = merged.h
            val requestSegments = url.h
            if (!requestSegments.isEmpty()) {
                // The request's segments replace the base outright when the base is empty or when
                // hd.f_2.t0 of the request's segments is an empty string.
                if (segments.isEmpty() || (hd.f_2.t0(requestSegments) as CharSequence).length == 0) {
                    segments = requestSegments
                } else {
                    val baseSegments = segments
                    // All base segments except the last are kept, then the request segments are
                    // appended. With base a/b and request c, the result is a/c.
                    segments = buildList(requestSegments.size + baseSegments.size - 1) {
                        // With a single base segment this loop adds nothing, so the result is just
                        // the request's segments. The capacity is never below the request's size,
                        // because the base is nonempty here.
                        for (i in 0 until baseSegments.size - 1) {
                            add(baseSegments[i])
                        }
                        addAll(requestSegments)
                    }
                }
            }

            merged.d(segments)
            if (url.g.length > 0) {
                merged.g = url.g
            }

            val defaultParameters = Fc.D_2(2)
            // This runs while merged.i still holds what merged started with; the assignment below
            // replaces it with the request's parameters.
            com.facebook.imagepipeline.nativecode.b_2.h(defaultParameters, merged.i)

            val parameters = url.i
            merged.i = parameters
            merged.j = B5.F_2(parameters)
            // Default query parameters fill in only keys the request lacks; values set on the
            // request win.
            for ((key, values) in defaultParameters.a()) {
                if (!merged.i.contains(key)) {
                    merged.i.H(key, values)
                }
            }

            D5.c.z(url, merged)
        }

        val defaultAttributes = requestBuilder.c
        // Default attributes are copied only for keys the request does not already hold.
        for (key in hd.f_2.O0(defaultAttributes.c().keys)) {
            val attributes = data.f
            if (!attributes.c().containsKey(key)) {
                data.f.e(key, defaultAttributes.b(key))
            }
        }

        val requestHeaders = data.c_2
        // defaultHeaders is the builder's a, which was handed to b_2.h with the request's headers
        // before owner.a ran.
        val headerValues = defaultHeaders.b as Map<String, List<String>>
        val copiedValues: MutableMap<String, List<String>> = Sc.d_2()
        // Each header value list is copied into a new list before being passed to headersSetter.
        for ((key, values) in headerValues.entries) {
            val list = ArrayList<String>(values.size)
            for (i in values.indices) {
                list.add(values[i])
            }

            copiedValues.put(key, list)
        }

        // Every copied header entry is passed to this setter, which is built over the request's
        // headers.
        val headersSetter = Sc.q_2(requestHeaders, 1)
        for ((key, values) in copiedValues.entries) {
            headersSetter.invoke(key, values)
        }

        return Unit
    }
}
