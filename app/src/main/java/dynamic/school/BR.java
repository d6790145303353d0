package dynamic.school;

/**
 * Ids of the variables of the hand-written bindings (the data-binding compiler normally generates
 * this class). 0 stands for "all properties"; profile keeps the id 5 that StudentProfileBinding2
 * was compiled with.
 */
public class BR {
    public static final int _all = 0;
    public static final int buttonText = 1;
    public static final int profile = 5;
    public static final int spinnerVisibility = 6;
}
