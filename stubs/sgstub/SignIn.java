/*
 * 账号转交服务的替身 (stand-in): the sign-in service that takes over an account is not rebuilt.
 * It always refuses.
 */
package sgstub;

public class SignIn {
    public static String lastAccount;  // 最后收到的账号


    /** Hands an account to the sign-in service; the stand-in refuses. */
    public static boolean handOff(String username, String password) {
        lastAccount = username;
        System.out.println("sign-in stand-in: hand-off of account " + username + " refused");
        return false;
    }
}
