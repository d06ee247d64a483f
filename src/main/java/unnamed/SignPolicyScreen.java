/*
 * Fills a lazy list with the sign policy screen's items in a fixed order. First come a header, an
 * overview and an optional policy store section. Next comes a loading row, an empty row, or a
 * header plus one row per permission, and a footer ends the list. Each item's lambda object has
 * the fields it needs copied in, then a fence, then is wrapped in a ComposableLambdaImpl under its
 * own fixed key. All fields must be set before invoke.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.privkey.keep.uniffi.SignPolicyStore;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class SignPolicyScreen implements ResultCallback {
 public PolicyListState state;
 public String sessionId;
 public ScreenState screenState;
 public boolean enabled;
 public ResultCallback onResult;
 public CoroutineScopeHandle scope;
 public DashboardScreenViewModel viewModel;
 public Context context;
 public String subtitle;
 public ResultCallback onChange;
 public ResultCallback onConfirm;
 public String query;
 public String hash;
 public CipherProvider2 provider;
 public String message;
 public CipherProvider2 onDismiss;
 public SignPolicyStore policyStore;

 @Override
 public final Object invoke(Object obj) {
  LazyListBuilder listBuilder = (LazyListBuilder) obj;
  ComposeLambda header = new ComposeLambda((byte) 2);
  header.sessionId = sessionId;
  header.payload = state;
  // Each fence orders the field writes before the lambda object is handed to the list builder and
  // possibly read on another thread.
  VarHandle.storeStoreFence();
  // The numeric keys identify each composable lambda. They must stay distinct and stable for the
  // composer to match them across recompositions.
  LazyListBuilder.item(listBuilder, null, new ComposableLambdaImpl(1620877034, true, header), 3);
  PolicyOverviewContent overview = new PolicyOverviewContent();
  overview.screenState = screenState;
  overview.enabled = enabled;
  overview.onResult = onResult;
  overview.scope = scope;
  overview.viewModel = viewModel;
  overview.sessionId = sessionId;
  overview.policyStore = policyStore;
  overview.context = context;
  overview.subtitle = subtitle;
  overview.state = state;
  overview.onChange = onChange;
  overview.onConfirm = onConfirm;
  VarHandle.storeStoreFence();
  LazyListBuilder.item(listBuilder, null, new ComposableLambdaImpl(1761977249, true, overview), 3);
  // The store section appears only when there is a store and loading has finished. Example: not
  // loading, three permissions and a store give header, overview, store, list header, three rows
  // and footer, which is eight items. While loading, the list is header, overview, loading row and
  // footer, which is four items.
  if (policyStore != null && !state.isLoading) {
   PolicyStoreContent storeContent = new PolicyStoreContent((byte) 0);
   storeContent.state = state;
   storeContent.policyStore = policyStore;
   storeContent.scope = scope;
   storeContent.viewModel = viewModel;
   storeContent.sessionId = sessionId;
   storeContent.context = context;
   storeContent.onConfirm = onConfirm;
   storeContent.query = query;
   VarHandle.storeStoreFence();
   LazyListBuilder.item(listBuilder, null, new ComposableLambdaImpl(779528133, true, storeContent), 3);
  }
  // state is read here whatever policyStore holds, so state must be non-null, and so must its
  // permissions list once loading ends.
  if (state.isLoading) {
   LazyListBuilder.item(listBuilder, null, PolicyListItems.loadingItem, 3);
  } else {
   List list = state.permissions;
   if (list.isEmpty()) {
    LazyListBuilder.item(listBuilder, null, PolicyListItems.emptyItem, 3);
   } else {
    LazyListBuilder.item(listBuilder, null, PolicyListItems.listHeaderItem, 3);
    KeyMapper keyMapper = new KeyMapper((byte) 24);
    // The key, content-type and row lambdas all read the same list, and size is taken once before
    // they are built.
    int size = list.size();
    ItemKeyLambda keyLambda = new ItemKeyLambda((byte) 3);
    keyLambda.factory = keyMapper;
    keyLambda.items = list;
    VarHandle.storeStoreFence();
    ContentTypeLambda contentTypeLambda = new ContentTypeLambda((byte) 0);
    contentTypeLambda.items = list;
    VarHandle.storeStoreFence();
    PermissionItemContent itemContent = new PermissionItemContent();
    itemContent.items = list;
    itemContent.scope = scope;
    itemContent.theme = viewModel;
    itemContent.sessionId = sessionId;
    itemContent.onConfirm = onConfirm;
    itemContent.state = state;
    itemContent.hash = hash;
    itemContent.provider = provider;
    itemContent.context = context;
    itemContent.message = message;
    VarHandle.storeStoreFence();
    listBuilder.items(size, keyLambda, contentTypeLambda, new ComposableLambdaImpl(802480018, true, itemContent));
   }
  }
  ComposeLambda footer = new ComposeLambda((byte) 0);
  footer.payload = onDismiss;
  footer.sessionId = sessionId;
  VarHandle.storeStoreFence();
  // The footer is always added last, after whichever middle section applied.
  LazyListBuilder.item(listBuilder, null, new ComposableLambdaImpl(-1898691038, true, footer), 3);
  return UnitResult.INSTANCE;
 }
}
