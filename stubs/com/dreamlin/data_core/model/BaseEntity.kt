// Stand-in for data_core's BaseEntity: the server's JSON envelope.
package com.dreamlin.data_core.model

class BaseEntity<T>(val code: Int, val msg: String?, val data: T?)
