/*
 * Serves user data by sending registration, token and remote user requests through the API
 * repository and saving or reading the user through the database repository, returning each result
 * as an Observable of Resource. Both repositories are injected into fields after the constructor
 * runs, so they must be set before any method is called. The two user lookups reduce a list to its
 * first element or null.
 */
package com.torverio.waxgourd.data.service.impl

import com.torverio.baselibrary.data.bean.DataType
import com.torverio.baselibrary.data.bean.Resource
import com.torverio.baselibrary.data.bean.Status
import com.torverio.baselibrary.extension.convertDBToResource
import com.torverio.baselibrary.extension.convertToResource
import com.torverio.waxgourd.data.bean.Token
import com.torverio.waxgourd.data.bean.TvUser
import com.torverio.waxgourd.data.db.repository.TvUserDBRepository
import com.torverio.waxgourd.data.net.repository.UserApiRepository
import com.torverio.waxgourd.data.service.UserService

import io.reactivex.Observable

import javax.inject.Inject

class UserServiceImpl @Inject constructor() : UserService {

    @Inject
    lateinit var userApiRepository: UserApiRepository

    @Inject
    lateinit var userDBRepository: TvUserDBRepository

    override fun register(deviceId: String): Observable<Resource<TvUser>> {
        return userApiRepository.register(deviceId).convertToResource()
    }

    override fun getToken(deviceId: String): Observable<Resource<Token>> {
        return userApiRepository.getToken(deviceId).convertToResource()
    }

    override fun updateUser(tvUser: TvUser): Observable<Resource<Int>> {
        return userDBRepository.updateUser(tvUser).convertDBToResource()
    }

    override fun getUser(): Observable<Resource<TvUser?>> {
        // Keeps only the first user in the response list; null or empty data gives a null user,
        // which is still emitted with LOAD_FINISH rather than as an error.
        return userApiRepository.getUser().flatMap { resp ->
            val user = if (resp.data.isNullOrEmpty()) null else resp.data!![0]
            Observable.just(Resource(Status.LOAD_FINISH, user, DataType.NEW))
        }
    }

    override fun getUserFromLocal(): Observable<Resource<TvUser?>> {
        return userDBRepository.queryUser().flatMap {
            // Uses the same first-or-null rule on the database query result; for example, an empty
            // table yields a Resource whose user is null.
            val user = if (it.isNullOrEmpty()) null else it[0]
            Observable.just(Resource(Status.LOAD_FINISH, user, DataType.NEW))
        }
    }
}
