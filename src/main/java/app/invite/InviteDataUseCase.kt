/*
 * Use case with no real parameter that loads the invite data from the repository and returns
 * either an exception or the model.
 */
package app.invite

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.hnly.dfhj.business.invite.InviteRepository
import com.hnly.dfhj.entity.InviteDataModel

class InviteDataUseCase(private val inviteRepository: InviteRepository) :
    UseCase<InviteDataModel, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, InviteDataModel> =
        inviteRepository.getInviteData()

}
