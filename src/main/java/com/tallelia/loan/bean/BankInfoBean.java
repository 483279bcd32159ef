/*
 * Resolves a bank name once, in the constructor. It strips spaces from the card number, takes the
 * first six digits and scans the BINS table, then keeps the result in a final field that
 * getBankName returns.
 */
package com.tallelia.loan.bean;

/**
 * The bank that issued a card, told by the card number's first six digits (its BIN) from a table
 * of the major banks' debit-card BINs; "未知" when the BIN is not in the table.
 */
public final class BankInfoBean {
    /**
     * Each row holds the bank name at index 0 followed by that bank's BINs, which is why the
     * lookup loop starts at index 1.
     */
    private static final String[][] BINS = {
            {"工商银行", "622202", "622208", "621226", "621225", "622200", "620058", "621558", "621559"},
            {"建设银行", "621700", "622700", "436742", "622280", "621284", "621081", "621467"},
            {"农业银行", "622848", "622845", "622846", "622841", "621282", "622823"},
            {"中国银行", "621661", "621660", "621663", "621785", "621786", "601382", "456351"},
            {"交通银行", "622260", "622262", "601428", "621069"},
            {"招商银行", "622588", "621483", "621485", "621486", "622580", "622609", "410062"},
            {"邮储银行", "621799", "622188", "621098", "622180", "620062"},
            {"兴业银行", "622908", "622909", "966666"},
            {"中信银行", "622690", "622691", "622696", "622698", "433670"},
            {"光大银行", "622660", "622662", "622663", "622666", "622661"},
            {"民生银行", "622615", "622617", "622618", "622622", "415599", "421393"},
            {"浦发银行", "622521", "622522", "622523", "621792"},
            {"华夏银行", "622630", "622631", "622632"},
            {"平安银行", "622155", "622156", "622157", "621626", "623058"},
            {"广发银行", "622568", "621462", "622556"},
    };

    private final String bankName;

    public BankInfoBean(String cardNumber) {
        // A null card number becomes empty and so yields 未知. Only spaces are removed, so "6222
        // 0212 3456" gives BIN 622202 and 工商银行, while a dash in the number would stay in the
        // digits.
        String digits = cardNumber == null ? "" : cardNumber.replace(" ", "");
        String name = "未知";
        // A number shorter than six characters after stripping skips the lookup and keeps 未知.
        if (digits.length() >= 6) {
            String bin = digits.substring(0, 6);
            for (String[] bank : BINS) {
                // The scan does not stop on a match, so if a BIN appeared in two rows the later
                // row would win.
                for (int i = 1; i < bank.length; i++) {
                    if (bank[i].equals(bin)) {
                        name = bank[0];
                    }
                }
            }
        }
        bankName = name;
    }

    public String getBankName() {
        return bankName;
    }
}
