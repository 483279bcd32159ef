package com.tallelia.loan;

import static org.junit.Assert.assertEquals;

import com.tallelia.loan.bean.BankInfoBean;

import org.junit.Test;

/** The bank card screen names the card's bank, and refuses a card whose bank it cannot tell. */
public class BankInfoBeanTest {

    @Test
    public void namesTheBankByBinAndAnUnknownBinAsUnknown() {
        assertEquals("工商银行", new BankInfoBean("6222 0202 0011 2345 678").getBankName());
        assertEquals("未知", new BankInfoBean("4000123412341234").getBankName());
    }
}
