package unnamed

class UpdateUserInfoCallback : ResultCallback() {
    override fun onError(call: BuryPointRequest, e: Exception?, id: Int) {
        // e may be null; toString on a nullable gives "null" rather than throwing.
        Logger.tag("updateUserInfoError").e(e.toString())
    }

    override fun onResult(response: String, id: Int) {
        Logger.log(3, response)
    }
}
