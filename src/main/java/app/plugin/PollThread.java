/*
 * Background poller that asks TokenProvider for a token up to ten times and always passes the
 * final result, even null, to deliverToken.
 */
package app.plugin;

public class PollThread extends Thread {
    PollThread() {

    }


    // Tries up to ten times, one second apart, to obtain a token, then hands over the result (possibly null).
    @Override
    public void run() {
        String token = null;
        for (int idx = 0; idx < 10; idx++) {
            // A negative status skips the fetch, but the loop still sleeps, so ten failed or
            // skipped attempts take about ten seconds.
            if (TokenProvider.status >= 0) {
                token = TokenProvider.fetchToken();
                if (token != null) {
                    break;
                }
            }
            try {
                Thread.sleep(1000L);
            } catch (Exception e) {
            }
        }
        TokenProvider.deliverToken(token);
    }
}
