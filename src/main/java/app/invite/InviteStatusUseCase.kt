/*
 * Use case that passes a status string to the repository and returns its untyped Either result.
 */
package app.invite

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.hnly.dfhj.business.invite.InviteRepository

class InviteStatusUseCase(private val inviteRepository: InviteRepository) :
    UseCase<Any, String>() {
    override suspend fun run(status: String): Either<Exception, Any> =
        inviteRepository.getInviteStatus(status)

}
