/*
 * Binds each data service interface to its implementation class for Dagger. Each provider takes
 * the implementation as a parameter, so Dagger builds it through that class's own injectable
 * constructor and hands it out typed as the interface. The providers carry no scope annotation, so
 * any sharing of instances depends on the implementation classes.
 */
package com.torverio.waxgourd.injection.module

import com.torverio.waxgourd.data.service.AdvertApiService
import com.torverio.waxgourd.data.service.LocalDBService
import com.torverio.waxgourd.data.service.SysApiService
import com.torverio.waxgourd.data.service.UserService
import com.torverio.waxgourd.data.service.VodApiService
import com.torverio.waxgourd.data.service.impl.AdvertApiServiceImpl
import com.torverio.waxgourd.data.service.impl.LocalDBServiceImpl
import com.torverio.waxgourd.data.service.impl.SysApiServiceImpl
import com.torverio.waxgourd.data.service.impl.UserServiceImpl
import com.torverio.waxgourd.data.service.impl.VodApiServiceImpl

import dagger.Module
import dagger.Provides

/**
 * Dagger can create this module by itself because it has a no-argument constructor.
 */
@Module
class DataServiceModule {

    // provider method for VodApiService
    @Provides
    fun providesVodApiService(service : VodApiServiceImpl) : VodApiService = service

    // provider method for AdvertApiService
    @Provides
    fun providesADApiService(service : AdvertApiServiceImpl) : AdvertApiService = service

    // provider method for SysApiService
    @Provides
    fun providesSysApiService(service : SysApiServiceImpl) : SysApiService = service

    // provider method for UserService
    @Provides
    fun providesUserApiService(service : UserServiceImpl) : UserService = service

    // provider method for LocalDBService
    @Provides
    fun providesLocalDBService(service : LocalDBServiceImpl) : LocalDBService = service
}
