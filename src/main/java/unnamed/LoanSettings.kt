package unnamed

import java.util.Properties

/** The app's settings: a Java system property of the same name wins over /loan.properties. */
internal object LoanSettings {
    private val file: Properties by lazy {
        Properties().apply { LoanSettings::class.java.getResourceAsStream("/loan.properties")?.use { load(it) } }
    }

    fun get(name: String): String = (System.getProperty(name) ?: file.getProperty(name) ?: "").trim()
}
