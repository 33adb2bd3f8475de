/*
 * Wraps an in-app purchasing listener. Each callback is passed on to delegate when one is set,
 * except answers to the product data request this class made itself. After a successful purchase
 * it stores the user's marketplace and requests product data for the bought SKU. When that answer
 * arrives, it builds a JSON array of sku, currency code and price and hands it to
 * JobRunner.dispatchResult. productDataRequestId and marketplace link the purchase callback to the
 * later product data callback.
 */
package app.plugin;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchasingForwarder implements PurchasingListener {
    final PurchaseOwner owner;
    /**
     * Listener that receives the forwarded callbacks. When it is null, forwarded callbacks are
     * dropped.
     */
    PurchasingListener delegate;
    /**
     * Id of the latest product data request made here. Only the newest id is recognized, so an
     * answer to an older request goes to delegate.
     */
    private RequestId productDataRequestId;
    private String marketplace;

    PurchasingForwarder(PurchaseOwner owner) {
        this.owner = owner;
    }

    /**
     * Maps a marketplace country code to the currency label sent as iso; unknown codes give an
     * empty string. For example, "DE" gives "EUR" and "JP" gives "JPY".
     */
    private String currencyForMarketplace(String marketplace) {
        switch (marketplace) {
            case "US":
                return "USD";
            case "GB":
                return "GBP";
            case "CA":
                return "CDN";
            case "FR":
            case "ES":
            case "DE":
            case "IT":
                return "EUR";
            case "JP":
                return "JPY";
            case "AU":
                return "AUD";
            case "BR":
                return "BRL";
            default:
                return "";
        }
    }

    @Override
    public void onProductDataResponse(ProductDataResponse productDataResponse) {
        // Request ids are compared by their string form.
        if (productDataRequestId != null && productDataRequestId.toString().equals(productDataResponse.getRequestId().toString())) {
            // If I made this request, notify of product data
            try {
                // Only SUCCESSFUL answers to this request are reported. Other statuses produce
                // nothing and are not forwarded to delegate either.
                switch (productDataResponse.getRequestStatus()) {
                    case SUCCESSFUL:
                        JSONArray productArray = new JSONArray();
                        Map<String, Product> products = productDataResponse.getProductData();
                        for (String key : products.keySet()) {
                            Product product = products.get(key);
                            JSONObject productObj = new JSONObject();
                            productObj.put("sku", product.getSku());
                            productObj.put("iso", currencyForMarketplace(marketplace));
                            String amount = product.getPrice();
                            // A price that does not start with a digit loses its first character.
                            // For example, "$4.99" becomes "4.99".
                            if (!amount.matches("^[0-9].*")) {
                                // Drop the leading currency symbol
                                amount = amount.substring(1);
                            }
                            productObj.put("amount", amount);
                            productArray.put(productObj);
                        }
                        JobRunner.dispatchResult(productArray, false, null);
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (delegate != null) delegate.onProductDataResponse(productDataResponse);
        }
    }

    @Override
    public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
        if (purchaseResponse.getRequestStatus() == PurchaseResponse.RequestStatus.SUCCESSFUL) {

            // Saved so the later product data answer can be labeled with this marketplace's
            // currency.
            marketplace = purchaseResponse.getUserData().getMarketplace();

            // Request product data for the purchased SKU so its `iso` and `amount` can be reported
            Set<String> skus = new HashSet<>();
            skus.add(purchaseResponse.getReceipt().getSku());
            // This overwrites any earlier id, so only this request's answer is handled here.
            productDataRequestId = PurchasingService.getProductData(skus);
        }
        // The purchase response is forwarded whether or not it succeeded.
        if (delegate != null) {
            delegate.onPurchaseResponse(purchaseResponse);
        }
    }

    @Override
    public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse purchaseUpdatesResponse) {
        if (delegate != null) delegate.onPurchaseUpdatesResponse(purchaseUpdatesResponse);
    }

    @Override
    public void onUserDataResponse(UserDataResponse userDataResponse) {
        if (delegate != null) delegate.onUserDataResponse(userDataResponse);
    }

}
