/*
 * Retrofit declarations for the invite endpoints. Each one is a GET that returns a Call wrapping a
 * BaseEntity, with the payload typed per endpoint and the inputs sent as query parameters or a
 * header.
 */
package app.invite

import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.GET
import com.dreamlin.data_core.model.BaseEntity
import com.hnly.dfhj.entity.FriendsModel
import com.hnly.dfhj.entity.InviteDataModel
import retrofit2.Call

interface InviteApi {

    @GET("cooperation/data")
    fun getInviteData(): Call<BaseEntity<InviteDataModel>>

    /**
     * Sends pageIndex, pageSize and status as query parameters, named as in the annotations.
     */
    @GET("friend/myPrenticeList")
    fun getFriendsPage(@Query("pageIndex") pageIndex: Int, @Query("pageSize") size: Int, @Query("status") status: Int): Call<BaseEntity<FriendsModel>>

    // 绑定徒弟
    @GET("friend/bound")
    fun bindFriend(@Query("masterId") masterId: String, @Header("sign") sign: String): Call<BaseEntity<Any>>

    @GET("cooperation/status")
    fun getInviteStatus(@Query("status") status: String): Call<BaseEntity<Any>>

    companion object InstanceHolder {
    }
}
