/*
 * Declares user account operations: registering a device id, reading the user locally or
 * otherwise, updating it and obtaining a token for a device id. Each one returns a Resource
 * stream.
 */
package com.torverio.waxgourd.data.service

import com.torverio.baselibrary.data.bean.Resource
import com.torverio.waxgourd.data.bean.Token
import com.torverio.waxgourd.data.bean.TvUser
import io.reactivex.Observable

interface UserService {
    fun register(deviceId: String): Observable<Resource<TvUser>>

    /**
     * The payload type is nullable, so a Resource here may carry no user and callers must handle
     * that case.
     */
    fun getUserFromLocal(): Observable<Resource<TvUser?>>

    fun getUser(): Observable<Resource<TvUser?>>

    fun updateUser(tvUser: TvUser): Observable<Resource<Int>>

    fun getToken(deviceId: String): Observable<Resource<Token>>
}
