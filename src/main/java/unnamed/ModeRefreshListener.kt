package unnamed

class ModeRefreshListener(
    private val fragment: HomeFragment
) : UpdateDialog.ResultListener {
    override fun onResult(result: Any?) {
        // Acts only when the popup is supported (popupSupport 1); the result is ignored.
        if (HomeFragment.getPopupSupport(fragment) == 1) {
            HomeFragment.requestSmartMatch(fragment, 7, null)
        }
    }
}
