/*
 * Hosts the signed-in area of the app. onCreate schedules a periodic notification check, requests
 * the push token and may post it to the server, builds the layout binding by hand, then shows a
 * home fragment and wires the bottom navigation. Session data comes from MainActivity's static
 * fields: userId goes into both the work input and the token post. Screen changes go through
 * loadFragment, which keeps currentFragment and the header title in step and skips a fragment of
 * the class already shown. The two broadcast receivers registered at the end of onCreate are
 * released in onDestroy.
 */
package com.tordetra.tucomodin;

import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import app.handlers.NavigationItemListener;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;

import androidx.core.view.WindowCompat;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.tordetra.tucomodin.databinding.ActivityDashboardBinding;

import app.handlers.AppService;
import app.handlers.FirebaseTokenListener;
import app.handlers.ScreenLockReceiver;
import app.handlers.TokenResponseHandler;

import com.tordetra.tucomodin.databinding.HeaderNavbarBinding;

import unnamed.NotificationService;

import app.screens.HomeFragment;
import app.screens.MainFragment;
import app.screens.NotificationFragment;
import app.screens.PaymentFragment;
import app.screens.ScannerFragment;
import app.handlers.ConnectivityReceiver;
import androidx.fragment.app.BackStackRecord;
import com.github.kittinunf.fuel.Fuel;
import com.google.firebase.FirebaseApp;
import androidx.databinding.DataBindingUtil;

public final class DashboardActivity extends AppCompatActivity {
   /**
    * Built by hand in onCreate from the inflated layout; if a required view is missing, onCreate
    * throws before this is set.
    */
   public ActivityDashboardBinding binding;
   /**
    * The last fragment that loadFragment accepted; it is compared by class so the fragment already
    * shown is not added again.
    */
   public Fragment currentFragment;
   /**
    * Registered in onCreate for connectivity broadcasts and unregistered in onDestroy.
    */
   public ConnectivityReceiver networkReceiver;
   /**
    * Registered in onCreate for screen on and off broadcasts and unregistered in onDestroy.
    */
   public ScreenLockReceiver lockReceiver;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
      // Read from MainActivity's static session state, so it is empty unless MainActivity loaded a
      // stored user earlier in this process.
      String userId = MainActivity.userId;
      TimeUnit repeatIntervalTimeUnit = TimeUnit.MINUTES;

      // Periodic background work that checks for notifications every 15 minutes
      WorkRequest.Builder workRequestBuilder = new PeriodicWorkRequest.Builder(1, NotificationService.class);
      // The builder's WorkSpec is edited directly. The 15-minute value below serves first as the
      // repeat interval and then, through repeatInterval, as the flex window.
      WorkSpec workSpec = workRequestBuilder.mWorkSpec;
      // 15 minutes converts to 900000 ms, exactly the 900000 floor. None of the interval warnings
      // fire, and intervalDuration becomes 900000.
      long repeatInterval = repeatIntervalTimeUnit.toMillis(15L);
      String workTag = WorkSpec.TAG;
      if (repeatInterval < 900000L) {
         Logger.get().warning(workTag, "Interval duration lesser than minimum allowed value; Changed to 900000");
      }

      long intervalDuration;
      if (repeatInterval < 900000L) {
         intervalDuration = 900000L;
      } else {
         intervalDuration = repeatInterval;
      }

      if (repeatInterval < 900000L) {
         repeatInterval = 900000L;
      }

      if (intervalDuration < 900000L) {
         Logger.get().warning(workTag, "Interval duration lesser than minimum allowed value; Changed to 900000");
      }

      workSpec.intervalDuration = intervalDuration < 900000L ? 900000L : intervalDuration;
      if (repeatInterval < 300000L) {
         Logger.get().warning(workTag, "Flex duration lesser than minimum allowed value; Changed to 300000");
      }

      if (repeatInterval > workSpec.intervalDuration) {
         Logger.get().warning(workTag, "Flex duration greater than interval duration; Changed to " + intervalDuration);
      }

      long maxFlex = workSpec.intervalDuration;
      if (300000L > maxFlex) {
         String message = "Cannot coerce value to an empty range: maximum " + maxFlex + " is less than minimum 300000.";
         throw new IllegalArgumentException(message);
      }

      // Flex is clamped into the range 300000 to intervalDuration. 900000 already lies inside that
      // range, so flexDuration ends up equal to the full 900000 interval.
      if (repeatInterval < 300000L) {
         repeatInterval = 300000L;
      } else if (repeatInterval > maxFlex) {
         repeatInterval = maxFlex;
      }

      workSpec.flexDuration = repeatInterval;
      // The worker's only input is userId under the key iduser. An empty userId is still passed,
      // as an empty string.
      Pair[] inputPairs = {new Pair("iduser", userId)};
      Data.Builder dataBuilder = new Data.Builder(0);
      Pair inputPair = inputPairs[0];
      String key = (String) inputPair.getFirst();
      dataBuilder.put(key, inputPair.getSecond());
      Data inputData = new Data(dataBuilder.mValues);
      Data.toByteArrayInternal(inputData);
      workRequestBuilder.mWorkSpec.input = inputData;
      PeriodicWorkRequest workRequest = (PeriodicWorkRequest) workRequestBuilder.build();
      System.out.println("Servicio en segundo plano de dashboardActivity");
      WorkManagerImpl workManager = WorkManagerImpl.getInstance(this);
      // Enqueues the single request under the name NotificationCheckWork through the WorkManager
      // instance for this context.
      new WorkContinuationImpl(workManager, "NotificationCheckWork", 2, Collections.singletonList(workRequest)).enqueue();

      Log.d("DashboardActivity", "Android ID: " + Settings.Secure.getString(getContentResolver(), "android_id"));
      SharedPreferences sharedPreferences = getSharedPreferences("AppPrefs", 0);
      sharedPreferences.getString("firebase_token", "No disponible");
      // Asks Firebase for the current registration token asynchronously. The result goes to
      // FirebaseTokenListener together with the AppPrefs preferences.
      FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FirebaseTokenListener(sharedPreferences, 1));
      FirebaseApp.initializeApp(this);
      // Posts only when both static values are already non-empty. The token request just above is
      // asynchronous, so its result is not awaited here.
      if (MainActivity.userId.length() > 0 && MainActivity.firebaseToken.length() > 0) {
         Pair[] params = new Pair[2];
         params[0] = new Pair("i", MainActivity.userId);
         params[1] = new Pair("t", MainActivity.firebaseToken);
         List param = CollectionsKt.listOf(params);
         System.out.println("Respyesta == [oculto]");
         // Sends userId as i and the token as t in a Fuel POST; the reply is handed to
         // TokenResponseHandler.
         Fuel.INSTANCE.post("https://api.example/app/index.php/notification/token", param).response(new TokenResponseHandler(0));
      }

      // Binding is built by hand. Each lookup first sets missingId to the view it checks, so on a
      // failed lookup the exception below names the first view that was missing.
      View rootView = getLayoutInflater().inflate(R.layout.activity_dashboard, null, false);
      int missingId = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.bottomNavigation);
      if (bottomNavigation != null) {
         missingId = R.id.fragmentContainer;
         if (ViewBindings.findChildViewById(rootView, R.id.fragmentContainer) != null) {
            missingId = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, R.id.header);
            if (headerView != null) {
               // The header binding comes from the data binding mapper instead of inflation. In
               // DataBinderMapperImpl here, that requires the header view to carry its layout tag.
               HeaderNavbarBinding header = (HeaderNavbarBinding) DataBindingUtil.sMapper.getDataBinder(headerView);
               ConstraintLayout layout = (ConstraintLayout) rootView;
               binding = new ActivityDashboardBinding(layout, bottomNavigation, header, 8);
               // The service is started before the content view is set; this runs only after all
               // three required views were found.
               startService(new Intent(this, AppService.class));
               setContentView((ConstraintLayout) getBinding().root);
               // currentFragment is a HomeFragment from here on, or on a restore the fragment the
               // manager brought back, so the later loadFragment(HomeFragment) calls return early
               // and only the selected item changes.
               loadFragment(savedInstanceState == null ? new HomeFragment() : (Fragment) getFragmentManager().findFragmentById(R.id.fragmentContainer));
               SharedPreferences savedPrefs = getSharedPreferences("AppPrefs", 0);
               Log.d("DashboardActivity",
                       "Token guardado: " + (savedPrefs.contains("firebase_token") ? "[oculto]" : "No disponible"));
               // A second token request, made after the layout is up, with a listener built from
               // the same preferences but a different mode argument.
               FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FirebaseTokenListener(savedPrefs, 0));
               // Both receivers are kept in fields so onDestroy can unregister the same instances.
               networkReceiver = new ConnectivityReceiver(3, this);
               registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
               lockReceiver = new ScreenLockReceiver();
               IntentFilter screenFilter = new IntentFilter();
               screenFilter.addAction("android.intent.action.SCREEN_OFF");
               screenFilter.addAction("android.intent.action.SCREEN_ON");
               registerReceiver(lockReceiver, screenFilter);
               String fragmentToLoad = getIntent().getStringExtra("fragment_to_load");
               // Runs only on a fresh start. Both branches load HomeFragment and select nav_home,
               // so the fragment_to_load extra does not change the result.
               if (savedInstanceState == null) {
                  if ("home".equals(fragmentToLoad)) {
                     loadFragment(new HomeFragment());
                     ((BottomNavigationView) getBinding().bottomNavigation).setSelectedItemId(R.id.nav_home);
                  } else {
                     loadFragment(new HomeFragment());
                     ((BottomNavigationView) getBinding().bottomNavigation).setSelectedItemId(R.id.nav_home);
                  }
               }

               ((BottomNavigationView) getBinding().bottomNavigation).setOnItemSelectedListener(new NavigationItemListener(9, this));
               // Returning here skips the missing-view exception below, which is reached only when
               // one of the three lookups fails.
               return;
            }
         }
      }

      // The message carries the resource name of missingId, for example the header id when only
      // the header lookup fails.
      String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Matches the two registerReceiver calls in onCreate. Both fields are set only when onCreate
      // got past the view checks.
      unregisterReceiver(networkReceiver);
      unregisterReceiver(lockReceiver);
   }

   public final ActivityDashboardBinding getBinding() {
      return binding;
   }

   /**
    * Swaps the fragment shown in fragmentContainer and updates the header title to match it.
    */
   public final void loadFragment(Fragment fragment) {
      Fragment shownFragment = currentFragment;
      // Skip the transaction when a fragment of the same class is already shown
      if (fragment.getClass().equals(shownFragment != null ? shownFragment.getClass() : null)) {
         return;
      }

      FragmentManager fragmentManager = mFragments.mHost.mFragmentManager;
      BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
      fragmentTransaction.doAddOp(R.id.fragmentContainer, fragment, null, 2);
      // The commit runs later on the main thread, while currentFragment is updated at once. A
      // repeat call right after this already sees the new fragment.
      fragmentTransaction.commitInternal(false);
      // The header title is chosen by the fragment's type, such as Pagos for PaymentFragment. Any
      // other type gets an empty title.
      currentFragment = fragment;
      ((HeaderNavbarBinding) getBinding().header).titleText
              .setText(fragment instanceof HomeFragment ? "Inicio"
              : fragment instanceof PaymentFragment ? "Pagos"
              : fragment instanceof NotificationFragment ? "Notificaciones"
              : fragment instanceof ScannerFragment ? "QR SCANNER" : fragment instanceof MainFragment ? "Perfil" : "");
   }
}
