/*
 * Converts shopping-service cart responses into CartItems. createCartItems first runs
 * processCartItems, which wraps each item, buckets it by type and returns a map from item id to
 * type. processCartMessages then uses that map to route item-level messages into per-type lists,
 * so the two calls must stay in this order. Both steps fill the same builder, and build runs last,
 * once every required field is set. createCartItemsMessagesOnly skips items and sets empty values
 * so that build still succeeds.
 */
package com.amazon.shoptv.model.cart;

import android.util.Log;

import com.amazon.shoptv.tvshoppingservice.model.cart.AddToCartResponse;
import com.amazon.shoptv.tvshoppingservice.model.cart.CartMessage;
import com.amazon.shoptv.tvshoppingservice.model.cart.CartResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point for converting TVSS models to more strictly types view models,
 * providing convenience methods for classifying cart item and cart message results
 */
public final class TVSSCartResponsesMapper {

    private static final String TAG = TVSSCartResponsesMapper.class.getCanonicalName();

    public static CartItems createCartItems(CartResponse cartResponse) {
        CartItems.CartItemsBuilder cartItemsBuilder = CartItems.builder().subtotal(cartResponse.getSubtotal());

        Map<String, CartItemType> itemIdToCartItemType = processCartItems(cartItemsBuilder, cartResponse.getItems());
        // Must run after processCartItems: a message whose item id is missing from the returned
        // map is logged and dropped.
        processCartMessages(cartItemsBuilder, cartResponse.getMessages(), itemIdToCartItemType);
        return cartItemsBuilder.build();
    }

    /**
     * Groups the messages of an add-to-cart response by ASIN only. Messages without an ASIN are
     * dropped, and no per-type message lists are produced.
     */
    public static CartItems createCartItemsMessagesOnly(AddToCartResponse response) {
        Map<String, List<String>> asinToMessagesMap = new HashMap<>();
        for (CartMessage message : response.getMessages()) {
            String asin = message.getAsin();
            String messageString = message.getMessage();
            if (asin != null) {
                List<String> asinMessages = asinToMessagesMap.get(asin);
                asinMessages = addMessageToList(asinMessages, messageString);
                asinToMessagesMap.put(asin, asinMessages);
            }
        }
        // Each @NonNull field gets an empty value, because build would throw on null. The subtotal
        // here is an empty string.
        return CartItems.builder()
                .subtotal("")
                .cartItems(new ArrayList<>())
                .counts(new HashMap<>())
                .cartItemsByType(new HashMap<>())
                .messages(new HashMap<>())
                .asinToMessagesMap(asinToMessagesMap)
                .build();
    }

    private static Map<String, CartItemType> processCartItems(CartItems.CartItemsBuilder cartItemsBuilder, List<com.amazon.shoptv.tvshoppingservice.model.cart.CartItem> tvssCartItems) {
        Map<String, CartItemType> itemIdToCartItemType = new HashMap<>();
        // Shopping-cart and not-purchasable counts sum quantities, while saved-for-later counts
        // rows. Example: one cart item with quantity 3 plus two saved items with quantity 2 each
        // gives SHOPPING_CART 3 and SAVED_FOR_LATER 2.
        int shoppingCartItemCount = 0, savedForLaterItemCount = 0, notPurchasableOnTVItemCount = 0;
        List<CartItem> shoppingCartItems = new ArrayList<CartItem>();
        List<CartItem> savedForLaterCartItems = new ArrayList<CartItem>();
        List<CartItem> notPurchasableOnTVCartItems = new ArrayList<CartItem>();
        for (com.amazon.shoptv.tvshoppingservice.model.cart.CartItem tvssCartItem : tvssCartItems) {
            CartItem cartItem = new CartItem(tvssCartItem);
            switch (cartItem.getCartItemType()) {
                case SHOPPING_CART:
                    shoppingCartItems.add(cartItem);
                    shoppingCartItemCount += cartItem.getQuantity();
                    // Keyed by item id. If an id repeats, the entry from its last occurrence wins.
                    itemIdToCartItemType.put(cartItem.getItemId(), CartItemType.SHOPPING_CART);
                    break;
                case SAVED_FOR_LATER:
                    savedForLaterCartItems.add(cartItem);
                    savedForLaterItemCount++;
                    itemIdToCartItemType.put(cartItem.getItemId(), CartItemType.SAVED_FOR_LATER);
                    break;
                case NOT_PURCHASABLE_ON_TV:
                    notPurchasableOnTVCartItems.add(cartItem);
                    notPurchasableOnTVItemCount += cartItem.getQuantity();
                    itemIdToCartItemType.put(cartItem.getItemId(), CartItemType.NOT_PURCHASABLE_ON_TV);
                    break;
                // Reached only if a constant is added to CartItemType without a matching case
                // here.
                default:
                    Log.e(TAG, "Unexpected CartItemType: " + cartItem.getCartItemType());
                    break;
            }
        }

        // All three types are always put, so counts include zeros and getCartItemsCount never has
        // to fall back.
        HashMap<CartItemType, Integer> cartItemTypeIntegerHashMap = new HashMap<>();
        cartItemTypeIntegerHashMap.put(CartItemType.SHOPPING_CART, shoppingCartItemCount);
        cartItemTypeIntegerHashMap.put(CartItemType.SAVED_FOR_LATER, savedForLaterItemCount);
        cartItemTypeIntegerHashMap.put(CartItemType.NOT_PURCHASABLE_ON_TV, notPurchasableOnTVItemCount);

        HashMap<CartItemType, List<CartItem>> cartItemTypeListHashMap = new HashMap<>();
        cartItemTypeListHashMap.put(CartItemType.SHOPPING_CART, shoppingCartItems);
        cartItemTypeListHashMap.put(CartItemType.SAVED_FOR_LATER, savedForLaterCartItems);
        cartItemTypeListHashMap.put(CartItemType.NOT_PURCHASABLE_ON_TV, notPurchasableOnTVCartItems);

        // Display order is shopping cart, then not purchasable on TV, then saved for later, and
        // each group keeps the response order.
        List<CartItem> displayedCartItems = new ArrayList<>();
        displayedCartItems.addAll(shoppingCartItems);
        displayedCartItems.addAll(notPurchasableOnTVCartItems);
        displayedCartItems.addAll(savedForLaterCartItems);

        cartItemsBuilder.cartItems(displayedCartItems)
                .counts(cartItemTypeIntegerHashMap)
                .cartItemsByType(cartItemTypeListHashMap);
        return itemIdToCartItemType;
    }

    private static void processCartMessages(CartItems.CartItemsBuilder cartItemsBuilder, List<CartMessage> tvssMessages, Map<String, CartItemType> itemIdToCartItemType) {
        Map<String, List<String>> asinToMessagesMap = new HashMap<>();
        List<String> infoMessages = new ArrayList();
        List<String> welcomeMessages = new ArrayList();
        List<String> notPurchasableOnTVMessages = new ArrayList();
        for (CartMessage tvssCartMessage : tvssMessages) {
            String asin = tvssCartMessage.getAsin();
            String messageString = tvssCartMessage.getMessage();
            // The ASIN map is filled before the item-id check. A message with an ASIN therefore
            // stays in that map even when its item id is unknown and the message is skipped
            // further down.
            if (asin != null) {
                List<String> asinMessages = asinToMessagesMap.get(asin);
                asinMessages = addMessageToList(asinMessages, messageString);
                asinToMessagesMap.put(asin, asinMessages);
            }
            // Messages without an item id are treated as general info and land in the
            // shopping-cart list.
            if (tvssCartMessage.getItemId() == null) {
                infoMessages.add(messageString);
            } else {
                CartItemType cartItemType = itemIdToCartItemType.get(tvssCartMessage.getItemId());
                // An item id that is not among this response's items has no entry in the map, so
                // the message is logged and skipped. The logged type is always null at this point.
                if (cartItemType == null) {
                    Log.e(TAG, "Unexpected CartItemType: " + cartItemType);
                    continue;
                }
                switch (cartItemType) {
                    case SHOPPING_CART:
                        infoMessages.add(messageString);
                        break;
                    // Messages for saved-for-later items are collected in welcomeMessages, which
                    // is stored under SAVED_FOR_LATER.
                    case SAVED_FOR_LATER:
                        welcomeMessages.add(messageString);
                        break;
                    case NOT_PURCHASABLE_ON_TV:
                        notPurchasableOnTVMessages.add(messageString);
                        break;
                    default:
                        Log.e(TAG, "Unexpected CartItemType: " + cartItemType);
                        break;
                }
            }
        }//for

        // All three keys are set, so a per-type lookup yields a list, possibly empty, rather than
        // null.
        HashMap<CartItemType, List<String>> cartItemTypeListHashMap = new HashMap<>();
        cartItemTypeListHashMap.put(CartItemType.SAVED_FOR_LATER, welcomeMessages);
        cartItemTypeListHashMap.put(CartItemType.NOT_PURCHASABLE_ON_TV, notPurchasableOnTVMessages);
        cartItemTypeListHashMap.put(CartItemType.SHOPPING_CART, infoMessages);

        cartItemsBuilder.messages(cartItemTypeListHashMap).asinToMessagesMap(asinToMessagesMap);
    }

    /**
     * Creates the list on the first message for an ASIN and returns it, so the caller can put it
     * back into the map. Later messages for the same ASIN are appended to that same list in
     * arrival order.
     */
    private static List<String> addMessageToList(List<String> asinMessages, String messageString) {
        if (asinMessages == null) {
            asinMessages = new ArrayList<>();
        }
        asinMessages.add(messageString);
        return asinMessages;
    }

}
