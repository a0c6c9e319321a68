package com.dratanor.temanhaji;

/**
 * Binding variable ids, in the order of DataBinderMapper.InnerBrLookup.
 */
public class BR {
    /**
     * Id 0 is data binding's id for every variable at once.
     */
    public static final int _all = 0;
    public static final int article = 1;
    public static final int data = 2;
    public static final int datahaji = 3;
    public static final int doa = 4;
    public static final int model = 5;
    public static final int step = 6;
}
