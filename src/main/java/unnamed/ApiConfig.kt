package unnamed

/** The prefix of the relative image paths (logo, icon, image) in server replies, set from getPicturePath. */
object ApiConfig {
    @JvmStatic
    var baseUrl: String = ""
}
