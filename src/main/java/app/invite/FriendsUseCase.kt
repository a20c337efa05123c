/*
 * Use case that fetches the friends list by passing its query map unchanged to the repository and
 * returning the repository's Either result.
 */
package app.invite

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.hnly.dfhj.business.invite.InviteRepository
import com.hnly.dfhj.entity.FriendsModel

class FriendsUseCase(private val inviteRepository: InviteRepository) :
    UseCase<FriendsModel, HashMap<String, Any>>() {
    override suspend fun run(map: HashMap<String, Any>): Either<Exception, FriendsModel> =
        inviteRepository.getFriends(map)
}
