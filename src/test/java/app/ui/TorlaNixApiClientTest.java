/*
 * Calls TorlaNixApiClient's observables directly and checks the decoded sale page, a 404 answer,
 * paging a sorted category, and a notification registration as the test server records it. Each
 * call goes through await, which turns the asynchronous answer into a return value or a thrown
 * error.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.category.SalePageList;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.HttpException;
import rx.Observable;

/** The API client as the application sets it up, against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
public class TorlaNixApiClientTest extends ServerTest {
    /** Subscribes as the screens do and runs the main looper until the answer arrives. */
    static <T> T await(Observable<T> observable) throws Throwable {
        // await gets its result by subscribing, then sleeping 10 ms and idling the main looper up
        // to 500 times, about five seconds, because results are handed over on the main looper. If
        // nothing arrives in that time it returns null. An error is rethrown unchanged, so callers
        // can catch HttpException.
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        observable.subscribe(value::set, error::set);
        for (int i = 0; i < 500 && value.get() == null && error.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
        }
        if (error.get() != null) {
            throw error.get();
        }
        return value.get();
    }

    @Test
    public void readsASalePageById() throws Throwable {
        SalePage page = await(TorlaNixApiClient.fetchSalePage(101));
        assertEquals(101, page.data.Id);
        assertEquals("純棉圓領T恤", page.data.Title);
        assertEquals(390, page.data.Price, 0);
        assertEquals("示範商店", page.data.ShopName);
    }

    @Test
    public void unknownSalePageAnswersNotFound() throws Throwable {
        try {
            await(TorlaNixApiClient.fetchSalePage(999));
            // Reached only when the call answered without an error.
            throw new AssertionError("expected an error answer");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }

    @Test
    public void pagesACategorySortedByPrice() throws Throwable {
        // The order is by price, high to low. Of three items, the first call returns two, 103 then
        // 102. With 2 as the last argument, the call returns the remaining one, 101.
        SalePageList first = await(TorlaNixApiClient.fetchSalePageListByShopCategory(1, 2, "PriceHigh", 0));
        assertEquals(3, first.count);
        assertEquals("上衣", first.name);
        assertEquals(2, first.data.size());
        assertEquals(103, first.data.get(0).SalePageId);
        assertEquals(102, first.data.get(1).SalePageId);
        SalePageList second = await(TorlaNixApiClient.fetchSalePageListByShopCategory(1, 2, "PriceHigh", 2));
        assertEquals(1, second.data.size());
        assertEquals(101, second.data.get(0).SalePageId);
    }

    @Test
    public void registersNotificationsEncryptedAndSigned() throws Throwable {
        ReturnCode code = await(TorlaNixApiClient.registerNotify("device-1", 854, "token-1"));
        assertEquals("API0001", code.ReturnCode);
        // The server keeps each registration under its device id. The token, the platform and the
        // shop id 854 are all recorded.
        JsonObject registration = server.shop.notifyDevices.get("device-1");
        assertEquals("token-1", registration.get("token").getAsString());
        assertEquals("Android", registration.get("platformID").getAsString());
        assertTrue(registration.get("ShopID").getAsInt() == 854);
    }
}
