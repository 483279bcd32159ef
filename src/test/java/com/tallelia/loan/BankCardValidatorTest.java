package com.tallelia.loan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.BankCardValidator;

public class BankCardValidatorTest {

    @Test
    public void acceptsOnlyLuhnValidCardNumbers() {
        assertTrue(BankCardValidator.isValid("6222020000000000000"));
        assertFalse(BankCardValidator.isValid("6222020000000000001"));
        assertFalse(BankCardValidator.isValid("62220200000"));
    }
}
