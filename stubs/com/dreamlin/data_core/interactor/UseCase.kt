// Stand-in for data_core's UseCase: one step of business logic.
package com.dreamlin.data_core.interactor

import com.dreamlin.data_core.functional.Either

abstract class UseCase<out Type, in Params> {
    abstract suspend fun run(params: Params): Either<Exception, Type>
}
