package unnamed

class ResponseCallback : StringCallback() {
    override fun onLog(msg: String?, id: Int) {}

    override fun onError(call: BuryPointRequest?, e: Exception?, id: Int) {
        // Report upload failures are only logged, under their own tag.
        Logger.tag("appExceptionReportingError").e(e.toString())
    }
}
