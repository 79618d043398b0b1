package net

/**
 * The backend's reply envelope. code 0 is success; otherwise msg says what went wrong. ipinfo,
 * when present, is the caller's IP info as a JSON string.
 */
class BaseResult<T> {
    /**
     * A reply that never sets code keeps -1 and does not read as success.
     */
    var code: Int = -1
    var msg: String = ""
    var result: T? = null
    var ipinfo: String? = null
}
