package com.tallelia.loan.activity;

/**
 * 网页: the configured link at extra url (banners, entries, credit report, about-us and log-off links),
 * titled with the page's title; the agreement page shows it.
 */
public final class LinkAty extends ProtocolAty {
}
