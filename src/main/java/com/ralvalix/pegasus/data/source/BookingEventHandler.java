/*
 * Turns push events about a passenger's bookings, wallet, chat, inbox and payments into changes to
 * the stored Booking and into user notifications. Most handlers follow one path. They read the
 * book id from the event, often from a nested Info with the empty string as fallback, and fetch
 * the booking with SessionHost.findListener, returning silently on null. They then change fields
 * or status on that object, write it back through hasListener or updateCount, and pass the booking
 * and a localized message to a NotificationHelper method. applyDriverInfo is the shared merge step
 * for driver details. addCalendarReminder, queryCalendarEvent and deleteCalendarEvent find a
 * booking's calendar event by its formatted reminder title. The singleton holds no state of its
 * own; everything lives in the passed-in SessionHost, the Booking objects and the calendar
 * provider.
 */
package com.ralvalix.pegasus.data.source;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.qupworld.plush.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.StringsKt;
import unnamed.FeedDestination;
import unnamed.DriverPlateUpdateResponse;
import unnamed.AddressFormatter;
import unnamed.RideSharingResponse;
import unnamed.CampaignModel;
import unnamed.DispatchTimeoutResponse;
import unnamed.ReservationReminderResponse;
import unnamed.MerchantAcceptedResponse;
import unnamed.DriverAcceptedResponse;
import unnamed.ViewUtils;
import unnamed.DispatchRetryResponse;
import unnamed.BadgeManager;
import unnamed.MerchantRejectedResponse;
import unnamed.DriverArrivedBuyerResponse;
import unnamed.NoShowResponse;
import unnamed.RawNotificationResponse;
import unnamed.DriverArrivedMerchantResponse;
import unnamed.DeliveryInfo;
import unnamed.DriverArrivedRecipientResponse;
import unnamed.PuPoint;
import unnamed.WalletModel;
import unnamed.DriverArrivedWithWaitResponse;
import unnamed.PointListUtils;
import unnamed.DriverCanceledResponse;
import unnamed.InboxItem;
import unnamed.ReceiveMessageEvent;
import unnamed.WalletLinkResult;
import unnamed.DriverArrivedSenderResponse;
import unnamed.PrePayResponse;
import unnamed.TimeFormatter;
import unnamed.GoodsCollectedResponse;
import unnamed.DriverStartedResponse;
import unnamed.DriverInfo;
import unnamed.ExtraDestination;
import unnamed.CashCollectedResponse;
import unnamed.DispatchStoppedResponse;
import unnamed.DriverTopUpResponse;
import unnamed.CurrencyFormatter;
import unnamed.Receipt;
import unnamed.OfferedInfo;
import unnamed.IntercityCanceledResponse;
import unnamed.RecordResponse;
import unnamed.ChatMessageResponse;
import unnamed.BookEtaInfo;
import unnamed.ReturnCodeMapper;
import unnamed.MarketplaceMoveResponse;
import unnamed.SessionHost;
import unnamed.AnotherDriverAcceptedResponse;
import unnamed.AppForegroundUtils;
import unnamed.IncidentResponse;
import unnamed.Booking;
import unnamed.VoipCallResponse;
import unnamed.PopUpModel;
import unnamed.OrderFailedResponse;
import unnamed.TngPaymentResponse;
import unnamed.AlternatePaymentData;
import unnamed.BookingResponseEvent;
import unnamed.BookingCompletedResponse;
import unnamed.NotificationHelper;
import unnamed.BookDetailModel;
import unnamed.InfoMessageResponse;
import unnamed.DeliveredResponse;
import unnamed.BookingEditedResponse;
import unnamed.Instructions;
import unnamed.TryDispatchResponse;
import unnamed.IntercityInfo;
import unnamed.PaymentData;

public final class BookingEventHandler {
   /**
    * The single shared instance, assigned in the static initializer at the end of the class; the
    * private constructor leaves this as the only way to reach the handlers.
    */
   public static final BookingEventHandler INSTANCE;

   private BookingEventHandler() {
   }

   /**
    * Marks one delivery recipient as delivered and moves the booking to status 8. The lookup uses
    * the id inside the event's Info, while the updateCount call further down uses the response's
    * top-level getBookId, so both ids are read from the event.
    */
   public final void handleDelivered(DeliveredResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      DeliveredResponse.Info info = response.getInfo();
      String bookId;
      // A null Info or a null id both fall back to the empty string, so findListener is always
      // called with a non-null key; an unknown key yields null and the handler ends without
      // notifying.
      if (info == null || (bookId = info.getBookId()) == null) {
         bookId = "";
      }

      Booking book = dbSource.findListener(bookId);
      if (book == null) {
         return;
      }

      DeliveryInfo deliveryInfo = book.getDeliveryInfo();
      DeliveryInfo.DeliveryPoint recipient = null;
      if (deliveryInfo != null) {
         ArrayList<DeliveryInfo.DeliveryPoint> recipients = deliveryInfo.getRecipients();
         if (recipients != null) {
            // The loop stops at the first recipient whose order equals the event's order.
            // Intrinsics.areEqual treats two nulls as equal, so when the event carries no order,
            // the first recipient without an order is the one that matches.
            for (DeliveryInfo.DeliveryPoint point : recipients) {
               Integer order = point.getOrder();
               DeliveredResponse.Info currentInfo = response.getInfo();
               if (Intrinsics.areEqual(order, currentInfo != null ? currentInfo.getOrder() : null)) {
                  recipient = point;
                  break;
               }
            }
         }
      }

      if (recipient != null) {
         recipient.setStatus("delivered");
      }

      // Status 8 is set twice on purpose: updateCount writes it under the event's id, and
      // setStatus changes the in-memory book so that the following hasListener call stores a
      // booking that already carries 8, including the recipient status change above.
      dbSource.updateCount(response.getBookId(), 8);
      book.setStatus(8);
      dbSource.hasListener(book);
      String message = context.getString(R.string.driver_delivered);
      notification.notifyBookCancelled(book, message);
   }

   /**
    * Returns the booking to the status named by the event, or "pre" when the event has none. It
    * also clears the driver user id and plate number before the book is stored with hasListener
    * and the try-dispatch message is shown.
    */
   public final void handleTryDispatch(TryDispatchResponse response, NotificationHelper notification, SessionHost dbSource, Context context) {
      TryDispatchResponse.Info info = response.getInfo();
      Booking book = dbSource.findListener(info != null ? info.getBookId() : null);
      if (book == null) {
         return;
      }

      TryDispatchResponse.Info currentInfo = response.getInfo();
      String status;
      if (currentInfo == null || (status = currentInfo.getStatus()) == null) {
         status = "pre";
      }

      book.setStatus(status);
      book.setDriverUserId((String) null);
      book.setPlateNumber((String) null);
      dbSource.hasListener(book);
      String message = context.getString(R.string.try_dispatch);
      notification.notifyBookCancelled(book, message);
   }

   /**
    * Flags a dispatch timeout. updateFlag is keyed by the stored booking's own id, not the
    * event's. The in-memory book gets stoppedDispatch false and timeout true but is not passed to
    * hasListener here, so those two fields only travel with the notification.
    */
   public final void handleDispatchTimeout(DispatchTimeoutResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      DispatchTimeoutResponse.Info info = response.getInfo();
      String bookId;
      if (info == null || (bookId = info.getBookId()) == null) {
         bookId = "";
      }

      Booking book = dbSource.findListener(bookId);
      if (book == null) {
         return;
      }

      String bookingId = book.getBookId();
      dbSource.updateFlag(bookingId, true);
      book.setStoppedDispatch(Boolean.FALSE);
      book.setTimeout(true);
      String message = context.getString(R.string.timeout_dispatch);
      notification.notifyBookCancelled(book, message);
   }

   /**
    * The message string is resolved before the lookup, so it is built even when no booking is
    * found. The status is copied and persisted through updateCount only when the event carries
    * one; otherwise the notification is shown for the booking unchanged.
    */
   public final void handleDriverCanceled(DriverCanceledResponse response, NotificationHelper notification, SessionHost dbSource, Context context) {
      String message = context.getString(R.string.driver_canceled);
      DriverCanceledResponse.Info info = response.getInfo();
      Booking book = dbSource.findListener(info != null ? info.getBookId() : null);
      if (book == null) {
         return;
      }

      DriverCanceledResponse.Info currentInfo = response.getInfo();
      if (currentInfo != null) {
         String status = currentInfo.getStatus();
         if (status != null) {
            book.setStatus(status);
            String bookId = book.getBookId();
            dbSource.updateCount(bookId, book.getStatus());
         }
      }

      notification.notifyBookCancelled(book, message);
   }

   /**
    * Needs no stored booking; it only formats the top-up amount for a wallet notification. A
    * missing changedAmount is formatted as 0.0 with the event's currency code, and that single
    * formatted string fills the resource's one placeholder.
    */
   public final void handleDriverTopUp(DriverTopUpResponse response, NotificationHelper notification, Context context) {
      DriverTopUpResponse.Info info = response.getInfo();
      if (info == null) {
         return;
      }

      Object[] args = new Object[1];
      String currencyISO = info.getCurrencyISO();
      Double changedAmount = info.getChangedAmount();
      args[0] = CurrencyFormatter.INSTANCE.formatAmount(currencyISO, changedAmount != null ? changedAmount.doubleValue() : 0.0D);
      String message = context.getString(R.string.driver_top_up_for_pax_by_wallet, args);
      notification.notifyWallet(message);
   }

   /**
    * Merges a partial edit into the stored booking. Each field from the edited copy replaces the
    * stored one only when it counts as present. For objects and Booleans that means non-null, for
    * strings non-empty, for paymentType non-zero, and for pickup and destination a non-null geo.
    * Absent fields keep their stored values, so this path can set fields but never clear them.
    */
   public final void handleBookingEdited(BookingEditedResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      BookingEditedResponse.Info info = response.getInfo();
      if (info == null) {
         return;
      }

      Booking book = dbSource.findListener(info.getBookId());
      if (book == null) {
         return;
      }

      // The edit payload is itself a Booking returned by getDt; without it the handler stops
      // before touching or storing anything and sends no notification.
      Booking edited = info.getDt();
      if (edited == null) {
         return;
      }

      List<FeedDestination> extraDestinations = edited.getExtraDestination();
      if (extraDestinations != null) {
         book.setExtraDestination(extraDestinations);
      }

      FeedDestination destination = edited.getDestination();
      // A destination or pickup whose geo is null is ignored as a whole, even if its address or
      // other fields were sent.
      if ((destination != null ? destination.getGeo() : null) != null) {
         book.setDestination(destination);
      }

      FeedDestination pickup = edited.getPickup();
      if ((pickup != null ? pickup.getGeo() : null) != null) {
         book.setPickup(pickup);
      }

      CharSequence vehicleTypeRequest = edited.getVehicleTypeRequest();
      if (vehicleTypeRequest != null && vehicleTypeRequest.length() != 0) {
         book.setVehicleTypeRequest(edited.getVehicleTypeRequest());
      }

      CharSequence note = edited.getNote();
      if (note != null && note.length() != 0) {
         book.setNote(edited.getNote());
      }

      CharSequence vehicleType = edited.getVehicleType();
      if (vehicleType != null && vehicleType.length() != 0) {
         book.setVehicleType(edited.getVehicleType());
      }

      if (edited.getStoppedDispatch() != null) {
         book.setStoppedDispatch(edited.getStoppedDispatch());
      }

      CharSequence pickUpTime = edited.getPickUpTime();
      // A new pick-up time is set on the book before addCalendarReminder runs, because that method
      // reads the time from the book. dbSource.getCount() is passed as the reminder's minutes
      // argument.
      if (pickUpTime != null && pickUpTime.length() != 0) {
         book.setPickUpTime(edited.getPickUpTime());
         addCalendarReminder(context, dbSource.getCount(), book);
      }

      if (edited.getTip() != null) {
         book.setTip(edited.getTip());
      }

      if (edited.getPromoInfo() != null) {
         book.setPromoInfo(edited.getPromoInfo());
      }

      if (edited.getBookAddServices() != null) {
         book.setBookAddServices(edited.getBookAddServices());
      }

      // paymentType is a primitive int, so 0 doubles as the "not sent" marker; an edit can never
      // set the payment type to 0.
      if (edited.getPaymentType() != 0) {
         book.setPaymentType(edited.getPaymentType());
      }

      if (edited.getPaxNumber() != null) {
         book.setPaxNumber(edited.getPaxNumber());
      }

      if (edited.getLuggageNumber() != null) {
         book.setLuggageNumber(edited.getLuggageNumber());
      }

      BookEtaInfo bookETA = edited.getBookETA();
      if (bookETA != null) {
         book.setBookETA(bookETA);
      }

      if (edited.getPuPoints() != null) {
         book.setPuPoints(edited.getPuPoints());
      }

      if (edited.getDoPoints() != null) {
         book.setDoPoints(edited.getDoPoints());
      }

      // Delivery info is merged field by field into the booking's existing object, or into a new
      // DeliveryInfo when the booking has none. Empty merchant or recipient lists count as absent,
      // so an edit cannot empty the stored lists; cashOnDelivery is copied whenever it is
      // non-null, including false.
      if (edited.getDeliveryInfo() != null) {
         DeliveryInfo deliveryInfo = book.getDeliveryInfo();
         if (deliveryInfo == null) {
            deliveryInfo = new DeliveryInfo();
         }

         DeliveryInfo editedDelivery = edited.getDeliveryInfo();
         DeliveryInfo.DeliveryPoint pickupPoint;
         if (editedDelivery != null) {
            pickupPoint = editedDelivery.getPickup();
         } else {
            pickupPoint = null;
         }

         if (pickupPoint != null) {
            deliveryInfo.setPickup(pickupPoint);
         }

         editedDelivery = edited.getDeliveryInfo();
         ArrayList<DeliveryInfo.DeliveryPoint> merchants;
         if (editedDelivery != null) {
            merchants = editedDelivery.getMerchants();
         } else {
            merchants = null;
         }

         if (merchants != null && !merchants.isEmpty()) {
            deliveryInfo.setMerchants(merchants);
         }

         editedDelivery = edited.getDeliveryInfo();
         ArrayList<DeliveryInfo.DeliveryPoint> recipients;
         if (editedDelivery != null) {
            recipients = editedDelivery.getRecipients();
         } else {
            recipients = null;
         }

         if (recipients != null && !recipients.isEmpty()) {
            deliveryInfo.setRecipients(recipients);
         }

         editedDelivery = edited.getDeliveryInfo();
         Boolean cashOnDelivery = null;
         if (editedDelivery != null) {
            cashOnDelivery = editedDelivery.getCashOnDelivery();
         }

         if (cashOnDelivery != null) {
            deliveryInfo.setCashOnDelivery(cashOnDelivery);
         }

         book.setDeliveryInfo(deliveryInfo);
      }

      if (edited.isMultiPoints() != null) {
         book.setMultiPoints(edited.isMultiPoints());
      }

      Instructions instructions = edited.getInstructions();
      if (instructions != null) {
         Instructions currentInstructions = book.getInstructions();
         if (currentInstructions == null) {
            // A booking without instructions gets fresh Instructions. Only non-null content and
            // images are then copied into it.
            currentInstructions = new Instructions();
         }

         if (instructions.getContent() != null) {
            currentInstructions.setContent(instructions.getContent());
         }

         if (instructions.getImages() != null) {
            currentInstructions.setImages(instructions.getImages());
         }

         book.setInstructions(currentInstructions);
      }

      CharSequence walletName = edited.getWalletName();
      if (walletName != null && walletName.length() != 0) {
         book.setWalletName(edited.getWalletName());
      }

      CharSequence iconUrl = edited.getIconUrl();
      if (iconUrl != null && iconUrl.length() != 0) {
         book.setIconUrl(edited.getIconUrl());
      }

      CharSequence localToken = edited.getLocalToken();
      if (localToken != null && localToken.length() != 0) {
         book.setLocalToken(edited.getLocalToken());
      }

      CharSequence crossToken = edited.getCrossToken();
      if (crossToken != null && crossToken.length() != 0) {
         book.setCrossToken(edited.getCrossToken());
      }

      CharSequence gateway = edited.getGateway();
      if (gateway != null && gateway.length() != 0) {
         book.setGateway(edited.getGateway());
      }

      CharSequence cardMask = edited.getCardMask();
      if (cardMask != null && cardMask.length() != 0) {
         book.setCardMask(edited.getCardMask());
      }

      CharSequence cardType = edited.getCardType();
      if (cardType != null && cardType.length() != 0) {
         book.setCardType(edited.getCardType());
      }

      CharSequence cardHolder = edited.getCardHolder();
      if (cardHolder != null && cardHolder.length() != 0) {
         book.setCardHolder(edited.getCardHolder());
      }

      if (edited.getPricingType() != null) {
         book.setPricingType(edited.getPricingType());
      }

      CharSequence fleetName = edited.getFleetName();
      if (fleetName != null && fleetName.length() != 0) {
         book.setFleetName(edited.getFleetName());
      }

      CharSequence voipAccount = edited.getVoipAccount();
      if (voipAccount != null && voipAccount.length() != 0) {
         book.setVoipAccount(edited.getVoipAccount());
      }

      // The book is stored only once, after every merge step has run. The message is formatted
      // with the id from the event's Info, not from the stored booking.
      dbSource.hasListener(book);
      String message = context.getString(R.string.booking_edited_by_cc, info.getBookId());
      notification.notifyBookCancelled(book, message);
   }

   /**
    * The booking lookup only decides whether to notify; the whole response, its fcm value and the
    * booking go to notifyPaymentAlternate together with the fixed message.
    */
   public final void handleGooglePayPayment(AlternatePaymentData response, NotificationHelper notification, SessionHost dbSource, Context context) {
      String message = context.getString(R.string.pay_with_google_pay);
      AlternatePaymentData.Info info = response.getInfo();
      Booking book = dbSource.findListener(info != null ? info.getBookId() : null);
      if (book == null) {
         return;
      }

      notification.notifyPaymentAlternate(book, message, response.getFcm(), response);
   }

   /**
    * For a stored booking, calls setTitle with the booking's id. It then picks an order-specific
    * message carrying the id for delivery bookings and a generic one otherwise, notifies through
    * notifyBookConfirmed, and afterwards removes the badge for the event's id when a BadgeManager
    * instance exists.
    */
   public final void handleIncident(IncidentResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      IncidentResponse.Info info = response.getInfo();
      if (info == null) {
         return;
      }

      Booking book = dbSource.findListener(info.getBookId());
      if (book == null) {
         return;
      }

      String bookId = book.getBookId();
      dbSource.setTitle(bookId);
      String message;
      if (book.isDelivery()) {
         Object[] args = new Object[1];
         args[0] = book.getBookId();
         message = context.getString(R.string.order_incident, args);
      } else {
         message = context.getString(R.string.booking_incident);
      }

      notification.notifyBookConfirmed(book, message);
      BadgeManager badgeManager = BadgeManager.Companion.getInstance();
      if (badgeManager != null) {
         badgeManager.removeBadge(info.getBookId());
      }
   }

   /**
    * Marks the matching delivery recipients as failed. The loop does not break, so every recipient
    * whose orderId equals the event's orderId is changed, and two null ids also count as equal.
    * Each match gets status "failed", the lastPoint flag (false when Info is missing) and a new
    * FinishedInfo built from the reason image and the reason, in that argument order.
    */
   public final void handleOrderMarkedFailed(OrderFailedResponse response, NotificationHelper notification, SessionHost dbSource, Context context) {
      OrderFailedResponse.Info info = response.getInfo();
      Booking book = dbSource.findListener(info != null ? info.getBookId() : null);
      if (book == null) {
         return;
      }

      DeliveryInfo deliveryInfo = book.getDeliveryInfo();
      if (deliveryInfo != null) {
         ArrayList<DeliveryInfo.DeliveryPoint> recipients = deliveryInfo.getRecipients();
         if (recipients != null) {
            for (DeliveryInfo.DeliveryPoint point : recipients) {
               String orderId = point.getOrderId();
               OrderFailedResponse.Info currentInfo = response.getInfo();
               if (Intrinsics.areEqual(orderId, currentInfo != null ? currentInfo.getOrderId() : null)) {
                  point.setStatus("failed");
                  OrderFailedResponse.Info lastPointInfo = response.getInfo();
                  point.setLastPoint(lastPointInfo != null && lastPointInfo.isLastPoint());
                  OrderFailedResponse.Info reasonInfo = response.getInfo();
                  String reason = reasonInfo != null ? reasonInfo.getReason() : null;
                  OrderFailedResponse.Info imageInfo = response.getInfo();
                  String reasonImage = imageInfo != null ? imageInfo.getReasonImage() : null;
                  point.setFinishedInfo(new DeliveryInfo.DeliveryPoint.FinishedInfo(reasonImage, reason));
               }
            }
         }
      }

      // The book is stored even when no recipient matched; the message then still names the
      // event's orderId, which is formatted as "null" if the Info is missing.
      dbSource.hasListener(book);
      Object[] args = new Object[1];
      OrderFailedResponse.Info orderInfo = response.getInfo();
      args[0] = orderInfo != null ? orderInfo.getOrderId() : null;
      String message = context.getString(R.string.pax_order_mark_failed_by_operator, args);
      notification.notifyBookCancelled(book, message);
   }

   /**
    * Handles an incoming chat message only for bookings that are stored. ViewUtils.getMessageType
    * classifies the body: 0 selects the image placeholder text, 1 the voice placeholder, and any
    * other value shows the body itself. The placeholder is used only for the notification text;
    * the saved message always keeps the raw body.
    */
   public final void handleChatMessage(ChatMessageResponse model, SessionHost dbSource, NotificationHelper notification, Context context) {
      String bookId = model.getBookId();
      if (dbSource.findListener(bookId) != null) {
         int messageType = ViewUtils.getMessageType(model.getBody());
         String body;
         if (messageType != 0) {
            if (messageType != 1) {
               body = model.getBody();
            } else {
               body = context.getString(R.string.chat_voice);
            }
         } else {
            body = context.getString(R.string.chat_image);
         }

         String id = model.getId();
         // The saved message is stamped with the device's current time in epoch milliseconds, as a
         // decimal string, rather than with any time from the event; it is saved under the same
         // book id before the notification is posted.
         ReceiveMessageEvent message = new ReceiveMessageEvent(bookId, id, false, model.getBody(), String.valueOf(new Date().getTime()), 3);
         dbSource.saveMessage(message, bookId);
         notification.notifyMessage(bookId, body, message);
      }
   }

   /**
    * Does nothing for a null booking or one with an empty id. Otherwise the book is handed to
    * attachListener before notifying, and status 4 selects the reservation-accepted text while
    * every other status gets the plain request-accepted text.
    */
   public final void handleRequestAccepted(Booking book, SessionHost dbSource, NotificationHelper notification, Context context) {
      if (book != null) {
         CharSequence bookId = book.getBookId();
         if (bookId != null && bookId.length() != 0) {
            dbSource.attachListener(book);
            int messageId;
            if (book.getStatus() == 4) {
               messageId = R.string.request_reservation_accepted;
            } else {
               messageId = R.string.request_accepted;
            }

            String message = context.getString(messageId);
            notification.notifyBookCancelled(book, message);
         }
      }
   }

   /**
    * Without a subject, the new_inbox format string is filled with the app name to make one.
    * setMuted(true) is called for every inbox message before the detail notification is posted
    * with the item's image.
    */
   public final void handleInboxMessage(InboxItem response, SessionHost dbSource, NotificationHelper notification, Context context) {
      String subject = response.getSubject();
      if (subject == null) {
         String format = context.getString(R.string.new_inbox);
         subject = String.format(format, context.getString(R.string.app_name));
      }

      dbSource.setMuted(true);
      notification.notifyInboxDetail(response, subject, response.getImage());
   }

   /**
    * When getCharge is true, the message carries the event's total formatted in the event's
    * currency; otherwise a plain no-show text is used. The receipt handed to notifyReceipt is a
    * new one holding only the booking id and the fromFCM flag. The badge is removed by the event's
    * id.
    */
   public final void handleNoShow(NoShowResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      Booking book = dbSource.findListener(response.getBookId());
      if (book == null) {
         return;
      }

      String bookId = book.getBookId();
      dbSource.setTitle(bookId);
      String message;
      if (response.getCharge()) {
         message = context.getString(R.string.message_noshow_charged,
               CurrencyFormatter.INSTANCE.formatAmount(response.getCurrencyISO(), response.getTotal()));
      } else {
         message = context.getString(R.string.booking_no_show);
      }

      Receipt receipt = new Receipt();
      receipt.setBookId(book.getBookId());
      receipt.setFromFCM(true);
      notification.notifyReceipt(receipt, message);
      BadgeManager badgeManager = BadgeManager.Companion.getInstance();
      if (badgeManager != null) {
         badgeManager.removeBadge(response.getBookId());
      }
   }

   /**
    * Forwards the pop-up model straight to the notification helper; no booking lookup or state
    * change happens.
    */
   public final void handlePlainNotification(PopUpModel response, NotificationHelper notification, Context context) {
      notification.notifyPopUp(context, response);
   }

   /**
    * Passes the raw response on unchanged; nothing is looked up or stored here.
    */
   public final void handleRawNotification(RawNotificationResponse response, NotificationHelper notification) {
      notification.postUpdateResponse(response);
   }

   /**
    * Picks the started status by booking kind. Food bookings get 11. Shop-for-you bookings whose
    * merchant list has no COP merchant get 7, and the rest get 1. Example: shopForYou true with
    * merchants [not COP, not COP] gives FALSE and status 7, and an empty merchant list also gives
    * 7. No delivery info or no merchant list leaves hasCopMerchant null, which fails the FALSE
    * test and gives 1.
    */
   public final void handleDriverStarted(DriverStartedResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      Booking book = dbSource.findListener(response.getBookId());
      if (book == null) {
         return;
      }

      String message;
      if (book.isDelivery()) {
         message = context.getString(R.string.driver_started_order);
      } else {
         message = context.getString(R.string.driver_start_trip);
      }

      DeliveryInfo deliveryInfo = book.getDeliveryInfo();
      Boolean shopForYou = null;
      ArrayList<DeliveryInfo.DeliveryPoint> merchants;
      Boolean hasCopMerchant;
      if (deliveryInfo != null && (merchants = deliveryInfo.getMerchants()) != null) {
         boolean found = false;
         for (DeliveryInfo.DeliveryPoint merchant : merchants) {
            if (merchant.isCOP()) {
               found = true;
               break;
            }
         }

         hasCopMerchant = found;
      } else {
         hasCopMerchant = null;
      }

      if (deliveryInfo != null) {
         shopForYou = deliveryInfo.isShopForYou();
      }

      if (book.isFood()) {
         dbSource.updateCount(response.getBookId(), 11);
         book.setStatus(11);
      } else if (Intrinsics.areEqual(shopForYou, Boolean.TRUE) && Intrinsics.areEqual(hasCopMerchant, Boolean.FALSE)) {
         dbSource.updateCount(response.getBookId(), 7);
         book.setStatus(7);
      } else {
         dbSource.updateCount(response.getBookId(), 1);
         book.setStatus(1);
      }

      // Removes the reminder event that addCalendarReminder created for this id. The new status
      // reaches storage only through updateCount; hasListener is not called in this handler.
      deleteCalendarEvent(context, response.getBookId());
      notification.notifyBookCancelled(book, message);
   }

   /**
    * Sets stoppedDispatch to true on the in-memory book, records the flag with saveFlag under the
    * event's id, and notifies through notifyBookWaiting with the move-to-market text.
    */
   public final void handleDispatchStopped(DispatchStoppedResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      Booking book = dbSource.findListener(response.getBookId());
      if (book == null) {
         return;
      }

      book.setStoppedDispatch(Boolean.TRUE);
      dbSource.saveFlag(response.getBookId(), true);
      String message = context.getString(R.string.notify_move_to_market);
      notification.notifyBookWaiting(book, message);
   }

   /**
    * No booking lookup; the payment model, a fixed message and the foreground flag go straight to
    * notifyPaymentCompleted.
    */
   public final void handleTngPayment(TngPaymentResponse.PaymentModel response, NotificationHelper notification, Context context, boolean foreground) {
      String message = context.getString(R.string.passenger_pay_by_tng);
      notification.notifyPaymentCompleted(response, message, foreground);
   }

   /**
    * Builds the top-up result text. A status of "success", in any letter case, gives a success
    * text, with the transaction id when one is present. A failure reported from "cc" uses the text
    * that ReturnCodeMapper picks for the return code, and any other failure a generic text. A
    * non-empty error message is then appended in parentheses, e.g. "Top-up failed" and "declined"
    * become "Top-up failed (declined)".
    */
   public final void handleTopUpResult(WalletModel response, NotificationHelper notificationManager, Context context) {
      String status = response.getStatus();
      String message;
      if (StringsKt.equals("success", status, true)) {
         CharSequence transactionId = response.getTransactionId();
         if (transactionId == null || transactionId.length() == 0) {
            message = context.getString(R.string.topup_success_pax_noid);
         } else {
            message = context.getString(R.string.topup_success_pax, response.getTransactionId());
         }
      } else if (Intrinsics.areEqual(response.getFrom(), "cc")) {
         // ReturnCodeMapper.getMessage yields a string resource id here, since its result goes
         // straight into getString.
         message = context.getString(ReturnCodeMapper.INSTANCE.getMessage(response.getReturnCode()));
      } else {
         message = context.getString(R.string.topup_failed_noid);
      }

      CharSequence errorMessage = response.getErrorMessage();
      if (errorMessage != null && errorMessage.length() != 0) {
         message = String.format(Locale.getDefault(), "%s (%s)", message, errorMessage);
      }

      notificationManager.notifyWalletUpdate(response, message);
   }

   /**
    * Drops stale call announcements. Example: now 100000 and timestamp 75000 differ by 25000, so
    * the call proceeds; timestamp 60000 differs by 40000, so the method returns. A missing
    * timestamp counts as 0, so the difference is the full current time and the call is dropped.
    */
   public final void handleVoipCall(VoipCallResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      long currentTimeMillis = System.currentTimeMillis();
      String timestamp = response.getTimestamp();
      // Calls announced more than 30 seconds ago are ignored
      if (currentTimeMillis - (timestamp != null ? Long.parseLong(timestamp) : 0L) >= 30000L) {
         return;
      }

      // The call is started through startVoipCall with the context and dbSource before the
      // incoming-call notification is posted with the caller's name and call id.
      QUpVoipImpl.INSTANCE.startVoipCall(context, dbSource);
      String message = context.getString(R.string.voip_is_calling, response.getName());
      notification.notifyIncomingCall(message, response.getName(), response.getCallId());
   }

   /**
    * Builds the reservation reminder text from three arguments in the resource's order: booking
    * id, pick-up time formatted in the pickup's own time zone with the 24-hour setting from
    * dbSource, and the formatted pickup address.
    */
   public final void handleReservationReminder(ReservationReminderResponse response, NotificationHelper notification, SessionHost dbSource, Context context) {
      ReservationReminderResponse.Info info = response.getInfo();
      Booking book = dbSource.findListener(info != null ? info.getBookId() : null);
      if (book == null) {
         return;
      }

      Object[] args = new Object[3];
      String pickUpTime = book.getPickUpTime();
      FeedDestination pickup = book.getPickup();
      String formattedTime = TimeFormatter.INSTANCE.formatPickUpTime(pickUpTime, pickup.getTimezone(), dbSource.is24h());
      args[0] = book.getBookId();
      args[1] = formattedTime;
      args[2] = AddressFormatter.formatAddress(book.getPickup());
      String message = context.getString(R.string.title_reservation_notification, args);
      notification.notifyBookCancelled(book, message);
   }

   public final void handleInfoMessage(InfoMessageResponse response, NotificationHelper notification) {
      notification.postStatusResponse(response);
   }

   /**
    * Copies driver details onto the booking. Used by handleDriverAccepted,
    * handleAnotherDriverAccepted and handleDriverPlateUpdate. Liked, plate number, names, make,
    * model and travel mode are copied even when null. Most string fields are copied only when
    * non-empty, and rating, voip account and destinations only when non-null. A null driverInfo
    * leaves the book untouched.
    */
   public final void applyDriverInfo(DriverInfo driverInfo, Booking book) {
      if (driverInfo != null) {
         book.setLiked(driverInfo.getLiked());
         book.setPlateNumber(driverInfo.getPlateNumber());
         book.setDriverFirstName(driverInfo.getFirstName());
         book.setDriverLastName(driverInfo.getLastName());
         // The default avatar path is skipped, so the book keeps whatever avatar it had. Any other
         // avatar gets "?&amp;" plus the current epoch milliseconds appended, e.g. "a.png" at time
         // 12345 becomes "a.png?&amp;12345", which makes the stored URL differ on every call.
         if (!Intrinsics.areEqual("images/avatar/avatarDefault.png", driverInfo.getAvatar())) {
            book.setDriverAvatar(driverInfo.getAvatar() + "?&amp;" + System.currentTimeMillis());
         }

         CharSequence phone = driverInfo.getPhone();
         if (phone != null && phone.length() != 0) {
            book.setDriverPhone(driverInfo.getPhone());
         }

         // The vehicle avatar gets the same time suffix, but without any default-path or null
         // check.
         book.setVehicleAvatar(driverInfo.getVehicleAvatar() + "?&amp;" + System.currentTimeMillis());
         CharSequence vhcPhone = driverInfo.getVhcPhone();
         if (vhcPhone != null && vhcPhone.length() != 0) {
            book.setVhcPhone(driverInfo.getVhcPhone());
         }

         book.setVehicleMakeName(driverInfo.getVehicleMakeName());
         book.setVehicleModelName(driverInfo.getVehicleModelName());
         book.setTravelMode(driverInfo.getTravelMode());
         CharSequence vhcColor = driverInfo.getVhcColor();
         if (vhcColor != null && vhcColor.length() != 0) {
            book.setVhcColor(driverInfo.getVhcColor());
         }

         CharSequence evpNumber = driverInfo.getEvpNumber();
         if (evpNumber != null && evpNumber.length() != 0) {
            book.setDriverEvpNumber(driverInfo.getEvpNumber());
         }

         CharSequence evpExpiryDate = driverInfo.getEvpExpiryDate();
         if (evpExpiryDate != null && evpExpiryDate.length() != 0) {
            book.setDriverEvpExpiryDate(driverInfo.getEvpExpiryDate());
         }

         CharSequence fleetId = driverInfo.getFleetId();
         if (fleetId != null && fleetId.length() != 0) {
            book.setFleetId(driverInfo.getFleetId());
         }

         CharSequence caseNumber = driverInfo.getCaseNumber();
         if (caseNumber != null && caseNumber.length() != 0) {
            book.setCaseNumber(driverInfo.getCaseNumber());
         }

         CharSequence userId = driverInfo.getUserId();
         if (userId != null && userId.length() != 0) {
            book.setDriverUserId(driverInfo.getUserId());
         }

         CharSequence fleetIdAgain = driverInfo.getFleetId();
         if (fleetIdAgain != null && fleetIdAgain.length() != 0) {
            book.setFleetId(driverInfo.getFleetId());
         }

         CharSequence vhcId = driverInfo.getVhcId();
         if (vhcId != null && vhcId.length() != 0) {
            book.setVhcId(driverInfo.getVhcId());
         }

         CharSequence companyName = driverInfo.getCompanyName();
         if (companyName != null && companyName.length() != 0) {
            book.setCompanyName(driverInfo.getCompanyName());
         }

         if (driverInfo.getRating() != null) {
            book.setRating(driverInfo.getRating());
         }

         if (driverInfo.getVoipAccount() != null) {
            book.setVoipAccount(driverInfo.getVoipAccount());
         }

         if (driverInfo.getDestinations() != null) {
            book.setDestinations(driverInfo.getDestinations());
         }

         if (driverInfo.getAllowChatWhilePob() != null) {
            // allowChatWhilePob is set only when the driver info carries a value; Boolean.TRUE
            // gives true and FALSE gives false.
            book.setAllowChatWhilePob(Intrinsics.areEqual(driverInfo.getAllowChatWhilePob(), Boolean.TRUE));
         }
      }
   }

   /**
    * Stores the new remaining amount on the booking. If a receipt exists for the id, the receipt
    * gets its remaining amount from remainingAmountInTicket (0.0 when missing) and the event's
    * total, and is registered again before the message is chosen.
    */
   public final void handleRemainingAmountUpdate(BookDetailModel response, SessionHost dbSource, NotificationHelper notification, Context context) {
      String bookId = response.getBookId();
      Booking book = dbSource.findListener(bookId);
      if (book == null) {
         return;
      }

      book.setRemainingAmount(response.getRemainingAmount());
      dbSource.hasListener(book);
      Receipt receipt = dbSource.findItem(bookId);
      if (receipt != null) {
         Double remainingAmountInTicket = response.getRemainingAmountInTicket();
         receipt.setRemainingAmount(remainingAmountInTicket != null ? remainingAmountInTicket.doubleValue() : 0.0D);
         receipt.setTotal(response.getTotal());
         dbSource.registerItem(receipt);
      }

      String message;
      // Four texts come from two tests: whether the estimated fare changed, and whether the
      // remaining amount is exactly 0.0. Example: no fare change with 15.0 remaining gives
      // notification_remaining_amount_updated with the formatted amount first and the id second,
      // the reverse of the argument order used for eta_change_and_insufficient.
      if (response.getChangedEstimateFare()) {
         if (response.getRemainingAmount() == 0.0D) {
            message = context.getString(R.string.eta_change_and_sufficient, bookId);
         } else {
            message = context.getString(R.string.eta_change_and_insufficient, bookId,
                  CurrencyFormatter.INSTANCE.formatAmount(book.getCurrencyISO(), response.getRemainingAmount()));
         }
      } else if (response.getRemainingAmount() == 0.0D) {
         message = context.getString(R.string.no_remaining_amount, bookId);
      } else {
         message = context.getString(R.string.notification_remaining_amount_updated,
               CurrencyFormatter.INSTANCE.formatAmount(book.getCurrencyISO(), response.getRemainingAmount()), bookId);
      }

      notification.notifyBookDetail(context, message, response);
   }

   public final void handleWalletBalanceUpdated(NotificationHelper notification, Context context) {
      String message = context.getString(R.string.notify_updated_wallet_balance);
      notification.notifyBalanceUpdated(message);
   }

   public final void handleModelNotice(CampaignModel model, NotificationHelper notification) {
      notification.notifyCampaign(model);
   }

   public final void handleRecordResponse(RecordResponse response, NotificationHelper notification) {
      notification.postSyncResponse(response);
   }

   // Moves an existing reminder event to the new pick-up time, or creates one with an alarm
   public final void addCalendarReminder(Context context, int minutes, Booking book) {
      // Without a pick-up time the method returns; otherwise parseDateTime turns it into epoch
      // milliseconds used as the event's dtstart.
      String pickUpTime = book.getPickUpTime();
      if (pickUpTime == null || pickUpTime.length() == 0) {
         return;
      }

      long startTime = TimeFormatter.INSTANCE.parseDateTime(pickUpTime).getTime();
      // Every calendar change here requires the WRITE_CALENDAR permission; without it the method
      // returns quietly with nothing written.
      if (AppForegroundUtils.hasPermission(context, "android.permission.WRITE_CALENDAR")) {
         ContentResolver contentResolver = context.getContentResolver();
         Cursor cursor = queryCalendarEvent(context, book.getBookId());
         // Only the first event whose title matches is considered. When its id is positive, the
         // method adjusts that event and returns before the insert below, so a booking keeps one
         // event, and the existing reminder row keeps its original minutes value.
         if (cursor != null && cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndex("_id");
            Long eventId;
            if (cursor.isNull(idIndex)) {
               eventId = null;
            } else {
               eventId = cursor.getLong(idIndex);
            }

            if (eventId != null && eventId > 0L) {
               int startIndex = cursor.getColumnIndex("dtstart");
               Long eventStart;
               if (cursor.isNull(startIndex)) {
                  eventStart = null;
               } else {
                  eventStart = cursor.getLong(startIndex);
               }

               // dtstart is rewritten only when it differs: stored 1000 with new 1000 leaves the
               // event alone, while a new time of 2000 updates it through the event's id URI.
               if (eventStart == null || eventStart.longValue() != startTime) {
                  ContentValues values = new ContentValues();
                  values.put("dtstart", Long.valueOf(startTime));
                  Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
                  contentResolver.update(eventUri, values, null, null);
               }

               cursor.close();
               return;
            }
         }

         // Reached when no event matched or the id was missing or not positive; the cursor is
         // closed before a new event is inserted.
         if (cursor != null) {
            cursor.close();
         }

         // The new event's title is the same formatted title_reminder string that
         // queryCalendarEvent searches for, which is how later calls find it. Its description is
         // the note, its location the pickup address, and it uses the device's default time zone,
         // a zero-hour duration and the alarm flag.
         ContentValues values = new ContentValues();
         values.put("dtstart", Long.valueOf(startTime));
         values.put("title", context.getString(R.string.title_reminder, book.getBookId()));
         values.put("description", book.getNote());
         values.put("eventLocation", AddressFormatter.formatAddress(book.getPickup()));
         values.put("eventTimezone", TimeZone.getDefault().getID());
         values.put("calendar_id", Integer.valueOf(1));
         values.put("availability", Integer.valueOf(0));
         values.put("duration", "+P0H");
         values.put("hasAlarm", Boolean.TRUE);
         Uri eventUri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values);
         // The reminder row is tied to the numeric id parsed from the inserted event URI's last
         // path segment, or 0 when there is none. Any exception from parsing or inserting is
         // swallowed, leaving the event without a reminder row.
         if (eventUri != null) {
            try {
               String lastPathSegment = eventUri.getLastPathSegment();
               long newEventId = lastPathSegment != null ? Long.parseLong(lastPathSegment) : 0L;
               ContentValues reminderValues = new ContentValues();
               reminderValues.put("event_id", Long.valueOf(newEventId));
               reminderValues.put("method", Integer.valueOf(1));
               reminderValues.put("minutes", Integer.valueOf(minutes));
               contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues);
            } catch (Exception ignored) {
            }
         }
      }
   }

   /**
    * Finds events by exact title equal to the formatted title_reminder for this id, reading only
    * _id and dtstart. The caller owns and must close the cursor, which may also be null, as
    * ContentResolver.query allows.
    */
   public final Cursor queryCalendarEvent(Context context, String bookId) {
      String[] projection = new String[]{"_id", "dtstart"};
      return context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, "title=?",
            new String[]{context.getString(R.string.title_reminder, bookId)}, null);
   }

   /**
    * Checks the READ_CALENDAR permission, then deletes only the first event whose title matches
    * this id; further matches are left in place. The cursor is closed whether or not a row was
    * found.
    */
   public final void deleteCalendarEvent(Context context, String bookId) {
      if (AppForegroundUtils.hasPermission(context, "android.permission.READ_CALENDAR")) {
         Cursor cursor = queryCalendarEvent(context, bookId);
         if (cursor != null) {
            if (cursor.moveToFirst()) {
               int idIndex = cursor.getColumnIndex("_id");
               Long id;
               if (cursor.isNull(idIndex)) {
                  id = null;
               } else {
                  id = cursor.getLong(idIndex);
               }

               if (id != null) {
                  Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);
                  context.getContentResolver().delete(eventUri, null, null);
               }
            }

            cursor.close();
         }
      }
   }

   /**
    * Forwards the wallet link result to the notification helper with the context; nothing else
    * happens.
    */
   public final void handleBasicNotification(WalletLinkResult response, NotificationHelper notification, Context context) {
      notification.notifyWalletLinked(context, response);
   }

   /**
    * Does not look up a stored booking. A new Booking holding only the event's id is built for the
    * notification, whose text carries the total formatted in the event's currency.
    */
   public final void handlePrePayBooking(PrePayResponse response, NotificationHelper notification, Context context) {
      PrePayResponse.Info info = response.getInfo();
      if (info == null) {
         return;
      }

      Object[] total = new Object[]{CurrencyFormatter.INSTANCE.formatAmount(info.getCurrencyISO(), info.getTotal())};
      String bookId = info.getBookId();
      Booking book = new Booking(bookId);
      String message = context.getString(R.string.pre_pay_booking, total);
      notification.notifyBookCancelled(book, message);
   }

   /**
    * Each data item whose booking is stored gets its own notification with the same matched text;
    * unknown ids are skipped, and null or empty data does nothing.
    */
   public final void handleRideSharingMatched(RideSharingResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      List<RideSharingResponse.RideSharingItem> data = response.getData();
      if (data == null || data.isEmpty()) {
         return;
      }

      for (RideSharingResponse.RideSharingItem item : data) {
         Booking book = dbSource.findListener(item.getBookId());
         if (book != null) {
            String message = context.getString(R.string.book_ride_sharing_matched);
            notification.notifyBookCancelled(book, message);
         }
      }
   }

   /**
    * Only the first entry of the merchant list is flagged as accepted, and the book is stored
    * before the notification is posted.
    */
   public final void handleMerchantAccepted(MerchantAcceptedResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      MerchantAcceptedResponse.Info info = response.getInfo();
      if (info == null) {
         return;
      }

      Booking book = dbSource.findListener(info.getBookId());
      if (book == null) {
         return;
      }

      DeliveryInfo deliveryInfo = book.getDeliveryInfo();
      ArrayList<DeliveryInfo.DeliveryPoint> merchants;
      DeliveryInfo.DeliveryPoint merchant;
      if (deliveryInfo != null && (merchants = deliveryInfo.getMerchants()) != null) {
         merchant = merchants.get(0);
      } else {
         merchant = null;
      }

      if (merchant != null) {
         merchant.setAccepted(Boolean.TRUE);
      }

      dbSource.hasListener(book);
      String message = context.getString(R.string.merchant_accepted_order);
      notification.notifyBookCancelled(book, message);
   }

   /**
    * Needs both Info and its ticket detail before the lookup. The server's ticket is shown as the
    * receipt. setTitle uses the stored booking's id, while the badge is removed by the response's
    * top-level id.
    */
   public final void handleMerchantRejected(MerchantRejectedResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      MerchantRejectedResponse.Info info = response.getInfo();
      if (info == null) {
         return;
      }

      Receipt ticketDetail = info.getTicketDetail();
      if (ticketDetail == null) {
         return;
      }

      String bookId = info.getBookId();
      Booking book = dbSource.findListener(bookId == null ? "" : bookId);
      if (book == null) {
         return;
      }

      String bookingId = book.getBookId();
      dbSource.setTitle(bookingId);
      String message = context.getString(R.string.merchant_reject_order_pax);
      notification.notifyReceipt(ticketDetail, message);
      BadgeManager badgeManager = BadgeManager.Companion.getInstance();
      if (badgeManager != null) {
         badgeManager.removeBadge(response.getBookId());
      }
   }

   /**
    * Sets the marketplace flag on the book, records it with putFlag under the event's id and
    * notifies through notifyBookMoveToMp; hasListener is not called.
    */
   public final void handleMarketplaceMove(MarketplaceMoveResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      Booking book = dbSource.findListener(response.getBookId());
      if (book == null) {
         return;
      }

      book.setMarketplace(true);
      dbSource.putFlag(response.getBookId(), true);
      String message = context.getString(R.string.notify_move_to_market);
      notification.notifyBookMoveToMp(context, message, book);
   }

   /**
    * Only a booking at status 4 is reset to 0, both in memory and through updateCount; other
    * statuses stay as they are. The try-dispatch text is shown in every case for a stored booking.
    */
   public final void handleDispatchRetry(DispatchRetryResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      Booking book = dbSource.findListener(response.getBookId());
      if (book == null) {
         return;
      }

      if (book.getStatus() == 4) {
         book.setStatus(0);
         String bookId = book.getBookId();
         dbSource.updateCount(bookId, 0);
      }

      String message = context.getString(R.string.try_dispatch);
      notification.notifyBookCancelled(book, message);
   }

   /**
    * Message precedence: isCCAssigned TRUE wins, then delivery bookings, then anotherAccepted
    * TRUE, and finally the stored status. Status 1 or 6 gives another_driver_accepted, status 5
    * gives driver_accepted for intercity bookings and another_driver_accepted otherwise, and any
    * other status gives driver_accepted. Example: not CC, not delivery, anotherAccepted null,
    * status 5, not intercity gives another_driver_accepted.
    */
   public final void handleDriverAccepted(Boolean isCCAssigned, DriverAcceptedResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      DriverAcceptedResponse.Info info = response.getInfo();
      if (info == null) {
         return;
      }

      Booking book = dbSource.findListener(info.getBookId());
      if (book == null) {
         return;
      }

      Boolean anotherAccepted = info.getAnotherAccepted();
      String message;
      if (Intrinsics.areEqual(isCCAssigned, Boolean.TRUE)) {
         message = context.getString(R.string.order_assigned_by_cc, info.getBookId());
      } else if (book.isDelivery()) {
         message = context.getString(R.string.driver_accepted_order);
      } else if (Intrinsics.areEqual(anotherAccepted, Boolean.TRUE)) {
         message = context.getString(R.string.another_driver_accepted);
      } else {
         // The status read here is still the stored one; the event's status replaces it only near
         // the end, after the message and the reminder check.
         int status = book.getStatus();
         if (status != 1) {
            if (status == 5) {
               if (book.isIntercity()) {
                  message = context.getString(R.string.driver_accepted);
               } else {
                  message = context.getString(R.string.another_driver_accepted);
               }
            } else if (status != 6) {
               message = context.getString(R.string.driver_accepted);
            } else {
               message = context.getString(R.string.another_driver_accepted);
            }
         } else {
            message = context.getString(R.string.another_driver_accepted);
         }
      }

      DriverAcceptedResponse.Time time = info.getTime();
      if (time != null) {
         book.setOfferedTime(time.getOffered());
         book.setOtwMerchantTime(time.getOtwMerchant());
      }

      applyDriverInfo(info.getDrvInfo(), book);
      CharSequence currencySymbol = info.getCurrencySymbol();
      if (currencySymbol != null && currencySymbol.length() != 0) {
         book.setCurrencySymbol(info.getCurrencySymbol());
      }

      CharSequence token = info.getToken();
      if (token != null && token.length() != 0) {
         book.setToken(info.getToken());
      }

      CharSequence currencyISO = info.getCurrencyISO();
      if (currencyISO != null && currencyISO.length() != 0) {
         book.setCurrencyISO(info.getCurrencyISO());
      }

      if (info.getDispatch3rd() != null) {
         Boolean dispatch3rd = info.getDispatch3rd();
         book.setDispatch3rd(dispatch3rd);
      }

      // Creates or moves the calendar reminder when the stored status is 4. Minutes come from the
      // Info's paxAppAlert, or the response's own value when that is null, cut to an int: 15.9
      // becomes 15.
      if (book.getStatus() == 4) {
         Double paxAppAlert = info.getPaxAppAlert();
         addCalendarReminder(context, (int) (paxAppAlert != null ? paxAppAlert.doubleValue() : response.getPaxAppAlert()), book);
      }

      if (info.getIntercityInfo() != null) {
         IntercityInfo intercityInfo = info.getIntercityInfo();
         book.setIntercityInfo(intercityInfo);
      }

      if (info.getOfferedInfo() != null) {
         OfferedInfo offeredInfo = info.getOfferedInfo();
         book.setOfferedInfo(offeredInfo);
      }

      if (info.getPuPoints() != null) {
         book.setPuPoints(info.getPuPoints());
      }

      if (info.getDoPoints() != null) {
         book.setDoPoints(info.getDoPoints());
      }

      if (info.isMultiPoints() != null) {
         book.setMultiPoints(info.isMultiPoints());
      }

      DriverAcceptedResponse.Request request = info.getRequest();
      DriverAcceptedResponse.Estimate estimate;
      Double estimateValue;
      double estimateAmount;
      // A missing request, estimate or value sets the estimate to 0.0 instead of keeping the old
      // one.
      if (request != null && (estimate = request.getEstimate()) != null
            && (estimateValue = estimate.getEstimateValue()) != null) {
         estimateAmount = estimateValue;
      } else {
         estimateAmount = 0.0D;
      }

      book.setEstimateValue(estimateAmount);
      String status = info.getStatus();
      // The event's status is applied last, then the whole book is stored and the chosen message
      // is posted.
      book.setStatus(status);
      dbSource.hasListener(book);
      notification.notifyBookCancelled(book, message);
   }

   /**
    * Applies the driver details from the event to the stored booking, stores it and notifies
    * through notifyBookUpdated rather than the method most handlers use.
    */
   public final void handleAnotherDriverAccepted(AnotherDriverAcceptedResponse model, SessionHost dbSource, NotificationHelper notification, Context context) {
      String bookId = model.getBookId();
      DriverInfo drvInfo = model.getDrvInfo();
      Booking book = dbSource.findListener(bookId);
      if (book == null) {
         return;
      }

      applyDriverInfo(drvInfo, book);
      dbSource.hasListener(book);
      String message = context.getString(R.string.another_driver_accepted);
      notification.notifyBookUpdated(message, book);
   }

   /**
    * Takes the book id from Info when present, else from the response's top level. Chauffeur
    * bookings mark the pick-up point with the event's order as arrived, update it in the point
    * list and store the whole book. Other bookings store status 6 only through updateCount. In
    * both cases the boolean returned by the store call gates the notification: false sends
    * nothing.
    */
   public final void handleDriverArrivedWithWait(DriverArrivedWithWaitResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      DriverArrivedWithWaitResponse.Info info = response.getInfo();
      String bookId;
      if (info != null) {
         DriverArrivedWithWaitResponse.Info currentInfo = response.getInfo();
         if (currentInfo != null) {
            bookId = currentInfo.getBookId();
         } else {
            bookId = null;
         }
      } else {
         bookId = response.getBookId();
      }

      Booking book = dbSource.findListener(bookId);
      if (book == null) {
         return;
      }

      boolean updated;
      if (book.isChauffeur()) {
         ArrayList<PuPoint> puPoints = book.getPuPoints();
         PuPoint arrivedPoint = null;
         if (puPoints != null) {
            for (PuPoint point : puPoints) {
               Integer order = point.getOrder();
               DriverArrivedWithWaitResponse.Info currentInfo = response.getInfo();
               if (Intrinsics.areEqual(order, currentInfo != null ? currentInfo.getOrder() : null)) {
                  arrivedPoint = point;
                  break;
               }
            }
         }

         if (arrivedPoint != null) {
            arrivedPoint.setStatus("arrived");
            ArrayList<PuPoint> currentPoints = book.getPuPoints();
            if (currentPoints != null) {
               PointListUtils.updatePoint(currentPoints, arrivedPoint);
            }
         }

         book.setStatus(6);
         updated = dbSource.hasListener(book);
      } else {
         book.setStatus(6);
         updated = dbSource.updateCount(bookId, 6);
      }

      if (updated) {
         DriverArrivedWithWaitResponse.Info waitInfo = response.getInfo();
         Integer durationCountdownNoshow;
         long waitMinutes;
         if (waitInfo != null && (durationCountdownNoshow = waitInfo.getDurationCountdownNoshow()) != null) {
            waitMinutes = durationCountdownNoshow.intValue();
         } else {
            waitMinutes = 0L;
         }

         // The countdown from the event is in minutes and turned into milliseconds: 5 becomes
         // 300000. A missing countdown gives 0.
         long waitMillis = waitMinutes * 60000;
         DriverArrivedWithWaitResponse.Info arrivedInfo = response.getInfo();
         String arrivedTime;
         Long arrivedAt;
         if (arrivedInfo != null && (arrivedTime = arrivedInfo.getArrivedTime()) != null) {
            arrivedAt = TimeFormatter.INSTANCE.parseDateTime(arrivedTime).getTime();
         } else {
            arrivedAt = null;
         }

         // For reservations, an early arrival extends the wait until the booked pick-up time
         if (book.isReservation() && arrivedAt != null) {
            Long pickUpAt = null;
            String pickUpTime = book.getPickUpTime();
            if (pickUpTime != null) {
               pickUpAt = TimeFormatter.INSTANCE.parseDateTime(pickUpTime).getTime();
            }

            if (pickUpAt != null) {
               // Example: arrival 10:00, pick-up 10:20 and a 5-minute countdown make the wait 5 +
               // 20 = 25 minutes. Arriving after the pick-up time adds nothing, because max clamps
               // the difference at zero.
               waitMillis += Math.max(0L, pickUpAt.longValue() - arrivedAt.longValue());
            }
         }

         // The shown time starts from the pick-up time when the booking has one, otherwise from
         // the arrival time, otherwise from now, plus waitMillis. Continuing the example: pick-up
         // 10:20 plus 25 minutes shows 10:45, formatted with the 24-hour setting.
         String pickUpTime = book.getPickUpTime();
         long startAt;
         if (pickUpTime != null) {
            startAt = TimeFormatter.INSTANCE.parseDateTime(pickUpTime).getTime();
         } else if (arrivedAt != null) {
            startAt = arrivedAt.longValue();
         } else {
            startAt = new Date().getTime();
         }

         String message = context.getString(R.string.driver_has_arrived_and_wait_time,
               TimeFormatter.INSTANCE.formatTime(new Date(startAt + waitMillis), dbSource.is24h()));
         notification.notifyBookCancelled(book, message);
      }
   }

   /**
    * The lookup uses the Info's id while updateCount uses the response's top-level id; status 6 is
    * set in memory and the book stored before notifying.
    */
   public final void handleDriverArrivedBuyer(DriverArrivedBuyerResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      DriverArrivedBuyerResponse.Info info = response.getInfo();
      if (info == null) {
         return;
      }

      String bookId = info.getBookId();
      Booking book = dbSource.findListener(bookId == null ? "" : bookId);
      if (book == null) {
         return;
      }

      dbSource.updateCount(response.getBookId(), 6);
      book.setStatus(6);
      dbSource.hasListener(book);
      String message = context.getString(R.string.driver_arrived_buyer);
      notification.notifyBookCancelled(book, message);
   }

   /**
    * Same pattern as the buyer case but with status 7 and the merchant-arrival text.
    */
   public final void handleDriverArrivedMerchant(DriverArrivedMerchantResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      DriverArrivedMerchantResponse.Info info = response.getInfo();
      if (info == null) {
         return;
      }

      String bookId = info.getBookId();
      Booking book = dbSource.findListener(bookId == null ? "" : bookId);
      if (book == null) {
         return;
      }

      dbSource.updateCount(response.getBookId(), 7);
      book.setStatus(7);
      dbSource.hasListener(book);
      String message = context.getString(R.string.driver_arrived_merchant);
      notification.notifyBookCancelled(book, message);
   }

   /**
    * Marks the first recipient with the event's order as arrived, then files the event time. Food
    * bookings store it as the first recipient time. With exactly one recipient it also goes to the
    * first. Otherwise it is stored as the second time only if allRecipientArrived is true, which
    * is checked after this recipient was already marked. Status 8 follows in every case.
    */
   public final void handleDriverArrivedRecipient(DriverArrivedRecipientResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      DriverArrivedRecipientResponse.Info info = response.getInfo();
      String bookId;
      if (info == null || (bookId = info.getBookId()) == null) {
         bookId = "";
      }

      Booking book = dbSource.findListener(bookId);
      if (book == null) {
         return;
      }

      DeliveryInfo deliveryInfo = book.getDeliveryInfo();
      Integer recipientCount = null;
      ArrayList<DeliveryInfo.DeliveryPoint> recipients;
      DeliveryInfo.DeliveryPoint recipient = null;
      if (deliveryInfo != null && (recipients = deliveryInfo.getRecipients()) != null) {
         for (DeliveryInfo.DeliveryPoint point : recipients) {
            Integer order = point.getOrder();
            DriverArrivedRecipientResponse.Info currentInfo = response.getInfo();
            if (Intrinsics.areEqual(order, currentInfo != null ? currentInfo.getOrder() : null)) {
               recipient = point;
               break;
            }
         }
      }

      if (recipient != null) {
         recipient.setStatus("arrived");
      }

      DriverArrivedRecipientResponse.Info timeInfo = response.getInfo();
      String time;
      if (timeInfo != null) {
         time = timeInfo.getTime();
      } else {
         time = null;
      }

      DeliveryInfo currentDeliveryInfo = book.getDeliveryInfo();
      ArrayList<DeliveryInfo.DeliveryPoint> allRecipients = currentDeliveryInfo.getRecipients();
      if (allRecipients != null) {
         recipientCount = allRecipients.size();
      }

      if (book.isFood()) {
         book.setArrivedRecipient1Time(time);
      } else if (recipientCount == null || recipientCount.intValue() != 1) {
         if (book.allRecipientArrived()) {
            book.setArrivedRecipient2Time(time);
         }
      } else {
         book.setArrivedRecipient1Time(time);
      }

      dbSource.updateCount(response.getBookId(), 8);
      book.setStatus(8);
      dbSource.hasListener(book);
      String message = context.getString(R.string.driver_arrived_recipient);
      notification.notifyBookCancelled(book, message);
   }

   /**
    * Same pattern as the buyer case: status 6 under the response's top-level id, then the
    * sender-arrival text.
    */
   public final void handleDriverArrivedSender(DriverArrivedSenderResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      DriverArrivedSenderResponse.Info info = response.getInfo();
      if (info == null) {
         return;
      }

      String bookId = info.getBookId();
      Booking book = dbSource.findListener(bookId == null ? "" : bookId);
      if (book == null) {
         return;
      }

      dbSource.updateCount(response.getBookId(), 6);
      book.setStatus(6);
      dbSource.hasListener(book);
      String message = context.getString(R.string.driver_arrived_sender);
      notification.notifyBookCancelled(book, message);
   }

   /**
    * Sets the intercity info status to 0 and the booking status to "confirmed", then stores the
    * book. A notification follows only when intercity info exists, with null route zones shown as
    * empty strings.
    */
   public final void handleIntercityCanceled(IntercityCanceledResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      IntercityCanceledResponse.Info info = response.getInfo();
      if (info == null) {
         return;
      }

      Booking book = dbSource.findListener(info.getBookId());
      if (book == null) {
         return;
      }

      IntercityInfo intercityInfo = book.getIntercityInfo();
      if (intercityInfo != null) {
         intercityInfo.setStatus(0);
      }

      book.setStatus("confirmed");
      dbSource.hasListener(book);
      IntercityInfo currentIntercityInfo = book.getIntercityInfo();
      if (currentIntercityInfo == null) {
         return;
      }

      String routeFromZone = currentIntercityInfo.getRouteFromZone();
      String zone1 = routeFromZone == null ? "" : routeFromZone;
      String routeToZone = currentIntercityInfo.getRouteToZone();
      String message = context.getString(R.string.canceled_trip, zone1, routeToZone != null ? routeToZone : "");
      notification.notifyBookDetailUpdate(book, message);
   }

   /**
    * setTitle and the calendar deletion run before the ticket check, so for a stored booking they
    * happen even when no ticket detail arrives and no notification is shown. The badge is removed
    * by the Info's id at the end.
    */
   public final void handleBookingCanceled(BookingResponseEvent response, SessionHost dbSource, NotificationHelper notification, Context context) {
      BookingResponseEvent.Info info = response.getInfo();
      if (info == null) {
         return;
      }

      Booking book = dbSource.findListener(info.getBookId());
      if (book == null) {
         return;
      }

      String bookId = info.getBookId();
      dbSource.setTitle(bookId);
      deleteCalendarEvent(context, bookId);
      Receipt ticketDetail = info.getTicketDetail();
      if (ticketDetail == null) {
         return;
      }

      // The server's ticket is filled from the stored booking: pickup and destination as formatted
      // addresses, extra destinations as address-only entries, and the driver names. Its delivery
      // info comes from the event.
      ticketDetail.setDeliveryInfo(info.getDeliveryInfo());
      FeedDestination pickup = book.getPickup();
      String pickupAddress = AddressFormatter.formatAddress(pickup);
      ticketDetail.setPickup(pickupAddress);
      FeedDestination destination = book.getDestination();
      if (destination != null) {
         ticketDetail.setDestination(AddressFormatter.formatAddress(destination));
      }

      List<FeedDestination> extraDestinations = book.getExtraDestination();
      if (extraDestinations != null) {
         // collectionSizeOrDefault gives the source list's size as the initial capacity, falling
         // back to 10 only for non-collections.
         ArrayList<ExtraDestination> destinations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(extraDestinations, 10));
         for (FeedDestination extraDestination : extraDestinations) {
            destinations.add(new ExtraDestination(extraDestination.getAddress()));
         }

         ticketDetail.setExtraDestination(destinations);
      }

      CharSequence driverFirstName = book.getDriverFirstName();
      String driverName;
      // When the first name is null or empty, driverName is that same value; otherwise it is first
      // and last joined by a space, e.g. "F" and "L" give "F L".
      if (driverFirstName == null || driverFirstName.length() == 0) {
         driverName = book.getDriverFirstName();
      } else {
         driverName = String.format("%s %s", book.getDriverFirstName(), book.getDriverLastName());
      }

      ticketDetail.setDriverFirstName(book.getDriverFirstName());
      ticketDetail.setDriverLastName(book.getDriverLastName());
      ticketDetail.setDriverName(driverName);
      ticketDetail.setCanceller(info.getCanceller());
      ticketDetail.setTransactionStatus("canceled");
      String canceller = info.getCanceller();
      String cancellerKey;
      // Lowercasing with Locale.US makes the canceller match case-insensitively on any device
      // locale, e.g. "CC" matches "cc". "timeout" and "webbooking" share one text, and the "cc"
      // case switches on whether the ticket is a delivery.
      if (canceller != null) {
         cancellerKey = canceller.toLowerCase(Locale.US);
      } else {
         cancellerKey = null;
      }

      String message = null;
      if (cancellerKey != null) {
         switch (cancellerKey) {
            case "corpad":
               message = context.getString(R.string.booking_canceled_by_corpadmin, bookId, pickupAddress);
               break;
            case "driver":
               message = context.getString(R.string.book_canceled_by_driver, bookId, pickupAddress);
               break;
            case "timeout":
               message = context.getString(R.string.book_canceled_by_wb, bookId, pickupAddress);
               break;
            case "webbooking":
               message = context.getString(R.string.book_canceled_by_wb, bookId, pickupAddress);
               break;
            case "merchant":
               message = context.getString(R.string.merchant_reject_order_pax);
               break;
            case "operator":
               message = context.getString(R.string.book_canceled);
               break;
            case "cc":
               if (ticketDetail.getDelivery()) {
                  message = context.getString(R.string.order_canceled_by_cc, bookId, pickupAddress);
               } else {
                  message = context.getString(R.string.booking_canceled_by_cc, bookId, pickupAddress);
               }
               break;
            case "api":
               message = context.getString(R.string.booking_canceled_by_api, bookId, pickupAddress);
               break;
            case "dmc":
               message = context.getString(R.string.booking_canceled_by_dmc, bookId, pickupAddress);
               break;
            default:
               break;
         }
      }

      // Any other canceller is treated as a driver-paid cancellation
      if (message == null) {
         ticketDetail.setPaidBy("driver");
         // With a charge, techFee comes from the event, and subtotal and fare are both the total
         // minus techFee. Example: total 20.0 and techFee 2.0 give 18.0 for both, and the message
         // shows the formatted 20.0.
         if (info.getCharge()) {
            ticketDetail.setTechFee(info.getTechFee());
            ticketDetail.setSubTotal(ticketDetail.getTotal() - ticketDetail.getTechFee());
            ticketDetail.setFare(ticketDetail.getTotal() - ticketDetail.getTechFee());
            Object[] args = new Object[1];
            String currencyISO = ticketDetail.getCurrencyISO();
            args[0] = CurrencyFormatter.INSTANCE.formatAmount(currencyISO, ticketDetail.getTotal());
            message = context.getString(R.string.confirm_cancel_book_charge, args);
         } else {
            message = context.getString(R.string.booking_cancel);
         }
      }

      notification.notifyReceipt(ticketDetail, message);
      BadgeManager badgeManager = BadgeManager.Companion.getInstance();
      if (badgeManager != null) {
         badgeManager.removeBadge(bookId);
      }
   }

   /**
    * The id comes from the Info while the driver details come from the response's top level; the
    * merged book is stored, then the plate-update text is shown.
    */
   public final void handleDriverPlateUpdate(DriverPlateUpdateResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      DriverPlateUpdateResponse.Info info = response.getInfo();
      String bookId = info != null ? info.getBookId() : null;
      DriverInfo drvInfo = response.getDrvInfo();
      Booking book = dbSource.findListener(bookId);
      if (book == null) {
         return;
      }

      applyDriverInfo(drvInfo, book);
      dbSource.hasListener(book);
      String message = context.getString(R.string.update_driver_plate);
      notification.notifyBookCancelled(book, message);
   }

   /**
    * The return code picks the text. 113 gives card_auth_required with the id when a client secret
    * is present, else driver_payment_fail. 201 gives error_complete_payment for paymentType 23 and
    * a different failure text otherwise. 515 gives pre_auth_pax_error, 519 warning_wallet_balance,
    * 527 error_527 and 528 card_auth_required. 543 gives the extra-amount wallet text, and 544 and
    * 546 complete_payment_with_wallet. Any other code gives error_complete_payment.
    */
   public final void handlePaymentError(PaymentData response, SessionHost dbSource, NotificationHelper notification, Context context, boolean foreground) {
      Booking book = dbSource.findListener(response.getBookId());
      if (book == null) {
         return;
      }

      int returnCode = response.getReturnCode();
      String message;
      if (returnCode != 113) {
         if (returnCode != 201) {
            if (returnCode != 515) {
               if (returnCode != 519) {
                  if (returnCode != 546) {
                     if (returnCode == 527) {
                        message = context.getString(R.string.error_527);
                     } else if (returnCode == 528) {
                        message = context.getString(R.string.card_auth_required, book.getBookId());
                     } else if (returnCode == 543) {
                        message = context.getString(R.string.error_pay_extra_amount_by_ewallet,
                              response.getPreAuthAmount(), response.getTotalAmount());
                     } else if (returnCode != 544) {
                        message = context.getString(R.string.error_complete_payment);
                     } else {
                        message = context.getString(R.string.complete_payment_with_wallet);
                     }
                  } else {
                     message = context.getString(R.string.complete_payment_with_wallet);
                  }
               } else {
                  message = context.getString(R.string.warning_wallet_balance);
               }
            } else {
               message = context.getString(R.string.pre_auth_pax_error, response.getPreAuthAmount(),
                     response.getTotalAmount());
            }
         } else if (book.getPaymentType() == 23) {
            message = context.getString(R.string.error_complete_payment);
         } else {
            message = context.getString(R.string.tng_payment_fail);
         }
      } else {
         CharSequence clientSecret = response.getClientSecret();
         if (clientSecret == null || clientSecret.length() == 0) {
            message = context.getString(R.string.driver_payment_fail);
         } else {
            message = context.getString(R.string.card_auth_required, book.getBookId());
         }
      }

      // The chosen text is written onto the response with setMsg before both go to
      // notifyPaymentData, so later readers of the response see the same message.
      response.setMsg(message);
      notification.notifyPaymentData(book, message, foreground, response);
   }

   /**
    * Same pattern as the merchant-arrival case: status 7 under the response's top-level id, then
    * the cash-collected text.
    */
   public final void handleCashCollected(CashCollectedResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      CashCollectedResponse.Info info = response.getInfo();
      if (info == null) {
         return;
      }

      String bookId = info.getBookId();
      Booking book = dbSource.findListener(bookId == null ? "" : bookId);
      if (book == null) {
         return;
      }

      dbSource.updateCount(response.getBookId(), 7);
      book.setStatus(7);
      dbSource.hasListener(book);
      String message = context.getString(R.string.driver_collected_cash);
      notification.notifyBookCancelled(book, message);
   }

   /**
    * Food bookings record the event time as the booked recipient time. Every recipient not in a
    * final status is reset to "booked", e.g. [delivered, arrived, null] becomes [delivered,
    * booked, booked], since a null status is not in the array. Status 8 follows.
    */
   public final void handleGoodsCollected(GoodsCollectedResponse response, SessionHost dbSource, NotificationHelper notification, Context context) {
      GoodsCollectedResponse.Info info = response.getInfo();
      if (info == null) {
         return;
      }

      String bookId = info.getBookId();
      Booking book = dbSource.findListener(bookId == null ? "" : bookId);
      if (book == null) {
         return;
      }

      GoodsCollectedResponse.Info timeInfo = response.getInfo();
      String time = timeInfo != null ? timeInfo.getTime() : null;
      if (book.isFood()) {
         book.setBookedRecipientTime(time);
      }

      // Recipients already in a final state keep their status
      String[] finalStatuses = new String[]{"delivered", "completed", "failed"};
      DeliveryInfo deliveryInfo = book.getDeliveryInfo();
      if (deliveryInfo != null) {
         ArrayList<DeliveryInfo.DeliveryPoint> recipients = deliveryInfo.getRecipients();
         if (recipients != null) {
            for (DeliveryInfo.DeliveryPoint point : recipients) {
               if (!ArraysKt.contains(finalStatuses, point.getStatus())) {
                  point.setStatus("booked");
               }
            }
         }
      }

      dbSource.updateCount(response.getBookId(), 8);
      book.setStatus(8);
      dbSource.hasListener(book);
      String message = context.getString(R.string.driver_collected_goods);
      notification.notifyBookCancelled(book, message);
   }

   /**
    * clearState runs before the Info and ticket checks, so an active dbSource is cleared even when
    * the event carries no receipt and nothing is shown.
    */
   public final void handleBookingCompleted(BookingCompletedResponse response, SessionHost dbSource, NotificationHelper notification, Context context, boolean foreground) {
      if (dbSource.isActive()) {
         dbSource.clearState();
      }

      BookingCompletedResponse.Info info = response.getInfo();
      if (info == null) {
         return;
      }

      Receipt receipt = info.getTicket();
      if (receipt == null) {
         return;
      }

      BookingCompletedResponse.Info avatarInfo = response.getInfo();
      receipt.setAvatar(avatarInfo != null ? avatarInfo.getAvatar() : null);
      String bookId = receipt.getBookId();
      // The notification gets a Booking carrying only the id, not the stored booking.
      Booking book = new Booking(bookId);
      // setTitle runs with the receipt's id before the message is chosen; the badge for the same
      // id is removed after notifying.
      dbSource.setTitle(bookId);
      String message;
      // Delivery receipts choose among pending, completed by cc (paymentBy 0, with the id) and
      // plain completed. Other receipts check the pending state first, then paymentBy 0, then an
      // excess amount.
      if (receipt.getDelivery()) {
         if (receipt.isPending()) {
            message = context.getString(R.string.order_payment_pending_pax, bookId);
         } else {
            BookingCompletedResponse.Info paymentInfo = response.getInfo();
            Integer paymentBy = null;
            if (paymentInfo != null) {
               paymentBy = paymentInfo.getPaymentBy();
            }

            if (paymentBy == null || paymentBy.intValue() != 0) {
               message = context.getString(R.string.order_completed);
            } else {
               message = context.getString(R.string.order_completed_by_cc, bookId);
            }
         }
      } else if (receipt.isPending()) {
         // The pending text for non-delivery bookings is filled through String.format with the
         // default locale instead of getString's format arguments.
         String format = context.getString(R.string.book_payment_pending_pax);
         message = String.format(format, bookId);
      } else {
         BookingCompletedResponse.Info paymentInfo = response.getInfo();
         boolean paidByCc = false;
         if (paymentInfo != null) {
            Integer paymentBy = paymentInfo.getPaymentBy();
            if (paymentBy != null && paymentBy.intValue() == 0) {
               paidByCc = true;
            }
         }

         // A positive changedAmount takes precedence over a positive transferredAmount; either one
         // calls setVisible(true) and names the formatted amount. Example: changed 0.0 and
         // transferred 3.5 shows 3.5.
         if (paidByCc) {
            message = context.getString(R.string.booking_completed_by_cc);
         } else if (receipt.getChangedAmount() > 0.0D) {
            dbSource.setVisible(true);
            message = context.getString(R.string.inform_excess_pax,
                  CurrencyFormatter.INSTANCE.formatAmount(receipt.getCurrencyISO(), receipt.getChangedAmount()));
         } else if (receipt.getTransferredAmount() > 0.0D) {
            dbSource.setVisible(true);
            message = context.getString(R.string.inform_excess_pax,
                  CurrencyFormatter.INSTANCE.formatAmount(receipt.getCurrencyISO(), receipt.getTransferredAmount()));
         } else {
            message = context.getString(R.string.book_completed);
         }
      }

      notification.notifyReceiptPayment(book, receipt, message, foreground);
      BadgeManager badgeManager = BadgeManager.Companion.getInstance();
      if (badgeManager != null) {
         badgeManager.removeBadge(bookId);
      }
   }

   static {
      // Creates the single instance when the class is initialized.
      INSTANCE = new BookingEventHandler();
   }
}
