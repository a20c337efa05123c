package app.invite

import VXLfKnA.c8yjn3iz0Y_2
import VXLfKnA.e6iMi_2
import VXLfKnA.s1Y2vn62w_2
import com.dreamlin.data_core.model.BaseEntity
import com.hnly.dfhj.entity.FriendsModel
import com.hnly.dfhj.entity.InviteDataModel
import uzopPc4Q.nI8cvYQG

interface InviteApi {

    @s1Y2vn62w_2("cooperation/data")
    fun getInviteData(): nI8cvYQG<BaseEntity<InviteDataModel>>

    /**
     * status is an Int filter sent alongside pageIndex and pageSize.
     */
    @s1Y2vn62w_2("friend/myPrenticeList")
    fun getFriendsPage(@e6iMi_2("pageIndex") pageIndex: Int, @e6iMi_2("pageSize") size: Int, @e6iMi_2("status") status: Int): nI8cvYQG<BaseEntity<FriendsModel>>

    // 绑定徒弟
    @s1Y2vn62w_2("friend/bound")
    fun bindFriend(@e6iMi_2("masterId") masterId: String, @c8yjn3iz0Y_2("sign") sign: String): nI8cvYQG<BaseEntity<Any>>

    /**
     * Empty companion; it declares no members.
     */
    companion object InstanceHolder {
    }
}
