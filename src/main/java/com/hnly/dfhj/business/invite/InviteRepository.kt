/*
 * Wraps InviteApi calls in blocking requests that turn the server's BaseEntity envelope into an
 * Either. Each public method builds a Retrofit Call inside a lambda and hands it to request, which
 * runs it and picks the branch.
 */
package com.hnly.dfhj.business.invite

import app.invite.InviteApi
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.model.BaseEntity
import com.hnly.dfhj.entity.FriendsModel
import com.hnly.dfhj.entity.InviteDataModel
import com.hnly.dfhj.helper.RetrofitHelper
import retrofit2.Call

/**
 * The default api comes from RetrofitHelper, so it uses the base URL and headers in force when the
 * repository is built.
 */
class InviteRepository(private val api: InviteApi = RetrofitHelper.create(InviteApi::class.java)) {

    fun getInviteData(): Either<Exception, InviteDataModel> = request { api.getInviteData() }

    fun getFriends(map: HashMap<String, Any>): Either<Exception, FriendsModel> = request {
        // Any missing or non-Int value fails these casts inside request's try, so it gives Left
        // without sending anything.
        api.getFriendsPage(map["pageIndex"] as Int, map["pageSize"] as Int, map["status"] as Int)
    }

    fun getInviteStatus(status: String): Either<Exception, Any> = request { api.getInviteStatus(status) }

    /**
     * Right(data) for code 0 with data; any other body, an HTTP error or a failure gives Left.
     */
    private fun <T> request(call: () -> Call<BaseEntity<T>>): Either<Exception, T> = try {
        // execute blocks the calling thread until the response or an IOException arrives.
        val response = call().execute()
        val body = response.body()
        val data = body?.data
        when {
            body == null -> Either.Left(Exception(response.message()))
            // For example, {"code":0,"msg":"empty"} has no data, so it gives Left with message
            // "empty".
            body.code != 0 || data == null -> Either.Left(Exception(body.msg))
            else -> Either.Right(data)
        }
    } catch (e: Exception) {
        Either.Left(e)
    }
}
