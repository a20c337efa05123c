// Stand-in for data_core's Common: the headers sent with every request.
package com.dreamlin.data_core.interceptor

object Common {
    val headers = LinkedHashMap<String, String>()
}
