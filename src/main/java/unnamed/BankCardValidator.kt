package unnamed

/** Bank card numbers: 16 to 19 digits that pass the Luhn checksum. */
object BankCardValidator {
    @JvmStatic
    fun isValid(cardNo: String): Boolean {
        if (!cardNo.matches(Regex("\\d{16,19}"))) return false
        var sum = 0
        cardNo.reversed().forEachIndexed { i, c ->
            val d = c - '0'
            sum += if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }
        return sum % 10 == 0
    }
}
