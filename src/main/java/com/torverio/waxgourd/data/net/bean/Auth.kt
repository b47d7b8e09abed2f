/*
 * Holds an authorization type, defaulting to "bearer", with its Bearer entries.
 */
package com.torverio.waxgourd.data.net.bean

class Auth (val type: String = "bearer" , val bearer: Array<Bearer> )
