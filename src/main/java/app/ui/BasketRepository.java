/*
 * Sends the shopping-cart input to the basket-calculation request and hands the reply to a
 * FetchDataSubscriber that holds the given callback and this repository. The request's second
 * argument is a six-character string that decodeString rebuilds on each call from the byte table
 * at the bottom, then interns. Every subscription is added to the public CompositeSubscription
 * field. getShopId ignores its argument and returns a fixed shop id.
 */
package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

/**
 * The promotion basket's requests: the calculated basket, and the shop id its sale pages go into the
 * cart under.
 */
public final class BasketRepository {

    /**
     * Only decides which branch the inner loop of decodeString enters first. Both branches apply
     * the same update, so its value does not change the decoded string.
     */
    private static int sStateFlag = 1;
    public CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Returns 854 for any argument, null included.
     */
    static int getShopId (BasketRepository repository) {
        return 854;
    }

    /**
     * The request starts at subscribe, and its result reaches the callback through
     * FetchDataSubscriber.
     */
    public final void fetchData (final DataCallback callback, String shoppingCartInput) {
        subscriptions.add(TorlaNixApiClient.fetchBasketListAfterCalculate(shoppingCartInput, decodeString((byte) -1, 0, (byte) 0).intern())
                .subscribe(new FetchDataSubscriber(this, callback)));
    }

    // Rebuilds an obfuscated string from encodedBytes
    private static String decodeString (byte offset, int bufferSize, byte unused) {
        // The first character starts at 50. Each later one is the previous value plus
        // buffer[offset + 5 + k] minus one. With the offset of -1 that fetchData passes, this
        // reads table indexes 4 to 8. The second and third arguments are not read.
        int value = 50;
        int index = 0;
        int position = offset + 4;
        byte[] buffer;
        try {
            buffer = encodedBytes;
        } catch (Exception e) {
            throw e;
        }
        byte[] pData = new byte[6];

        while (true) {
            pData[index] = (byte) value;
            position++;
            // The sixth byte is stored before this check, so the loop returns after filling
            // pData[5] without reading a byte for it.
            if (index++ == 5) {
                // With a high byte of 0, each char is the byte's low eight bits.
                return new String(pData, 0);
            }

            byte data = buffer[position];
            int branch = 0;
            int pending;
            if ((sStateFlag + 73) % 2 != 0) {
                branch = 84;
                pending = 1;
            } else {
                pending = 0;
            }

            while (true) {
                if (pending != 0) {
                    switch (branch) {
                        case 81:
                            value = data + value - 1;
                            break;
                        case 84:
                            value = data + value - 1;
                            break;
                        default:
                            pending = 0;
                            continue;
                    }
                    if ((sStateFlag + 93) % 2 != 0) {}
                    break;
                }
                branch = 81;
                pending = 1;
            }
        }
    }

    private static final byte[] encodedBytes = new byte[] { 41, 54, -77, 93, -3, 4, 5, -6, 3 };
}
