/*
 * Static helpers for a Compose-based UI, together with array, int-heap, pointer, packed-value,
 * saved-state, locale and font utilities. The composables nest: DownloadStatus picks its content
 * from a remembered DownloadState and builds layout nodes that call LabeledBox, which wraps
 * MessageText, which calls BasicText. Each composable opens a restart group, merges the caller's
 * changed bits with its own comparisons into dirty, then runs or skips its body and stores a
 * restart block; its remember, group and node calls must keep the same order on every pass so the
 * slots line up. pushHeap and popHeap share one max-heap layout in a MutableIntList, and
 * readMetadata reports failures through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.Spanned;
import android.view.View;
import android.view.ViewParent;
import android.window.BackEvent;

import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ComposeHelpers {
    public static final void unsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * Draws text with BasicText, using a TextStyle built from color, the size packed by
     * packWithFloat and fontWeight. In changed and dirty each parameter owns its own bits: text
     * 2/4, fontSize 16/32, color 128/256 and fontWeight 1024/2048. The lower bit of each pair
     * means unchanged and the higher means changed. Bit 4 of defaults stands for color and bit 8
     * for fontWeight.
     */
    public static final void MessageText(String text, int fontSize, long color, WeightCode fontWeight, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(603836855);
        // Only text is compared by the composer. fontSize is never compared, so its slot bits come
        // only from the caller's changed.
        int dirty = (composer.changed(text) ? 4 : 2) | changed;
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        int weightDefault = defaults & 8;
        if (weightDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(fontWeight) ? 2048 : 1024;
        }
        // The body is skipped only when the masked dirty equals 1170, which needs bit 0 clear and
        // each unchanged bit 2, 16, 128 and 1024 set. Example: text unchanged (2), fontSize 48
        // from the caller, color defaulted (384) and fontWeight changed (2048) mask to 146, not
        // 1170, so the text is drawn again.
        if (composer.shouldRecompose(dirty & 1, (dirty & 1171) != 1170)) {
            // Defaults replace the arguments only on the executing path. The dirty bits were
            // computed before this point, and a defaulted slot was never compared.
            if (colorDefault != 0) {
                color = Ids.WHITE;
            }
            if (weightDefault != 0) {
                fontWeight = WeightCode.semiBold;
            }
            // dirty & 14 keeps only bits 2, 4 and 8, the text slot, so BasicText receives text's
            // change state and nothing about the other parameters.
            BasicTextKt.BasicText(text, null, new TextStyle(color, packWithFloat(fontSize), fontWeight, null, null, 0, 16777208), 0, false, 0, 0, composer, dirty & 14, 1018);
        } else {
            composer.skipCurrentGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block receives the caller's original changed and defaults, not the
            // computed dirty. This lets a restart apply the same default substitution again.
            scope.block = new MessageTextRestart(text, fontSize, color, fontWeight, changed, defaults);
        }
    }

    /**
     * Copies the four fields every platform version provides, plus the frame time when available.
     * A failed reflective lookup or call propagates as ReflectiveOperationException.
     */
    public static final BackEventCompat backEventToCompat(BackEvent backEvent) throws ReflectiveOperationException {
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        float progress = backEvent.getProgress();
        int swipeEdge = backEvent.getSwipeEdge();
        long frameTimeMillis = 0;
        // getFrameTimeMillis exists only from API 36 (called reflectively: the build compiles against API 35). On
        // earlier versions the frame time is 0.
        if (Build.VERSION.SDK_INT >= 36) {
            frameTimeMillis = (Long) BackEvent.class.getMethod("getFrameTimeMillis").invoke(backEvent);
        }
        // BackEventCompat takes swipeEdge and progress before touchX and touchY, which is not the
        // order the values were read in.
        return new BackEventCompat(swipeEdge, progress, touchX, touchY, frameTimeMillis);
    }

    /**
     * Lays out text in a Box that is clipped to a fully rounded shape, filled with background,
     * made clickable through onClick and padded 18 by 10. The slot bits are text 2/4, background
     * 16/32 and onClick 128/256.
     */
    public static final void LabeledBox(String text, long background, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-296670362);
        // background is never compared by the composer, so whether it counts as unchanged depends
        // only on bit 16 of the caller's changed.
        int dirty = (composer.changed(text) ? 4 : 2) | changed;
        // A caller that passes either onClick bit (384) skips the instance comparison.
        // DownloadStatus passes 432 for its dismiss buttons, whose lambdas are remembered once.
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // To skip, the value masked with 147 must equal 146: bits 2, 16 and 128 set and bit 0
        // clear. Example: changed 48 with unchanged text and a new onClick instance gives
        // 2|48|256, which masks to 18, so the box is rebuilt.
        if (composer.shouldRecompose(dirty & 1, (dirty & 147) != 146)) {
            RoundedCornerShape defaultShape = RoundedCornerShapeKt.CircleShape;
            // A 50 percent corner on all four sides gives a pill shape. clip comes before
            // background so the fill follows the rounded outline. clickable sits outside padding,
            // so the padded area also takes clicks.
            PercentCornerSize corner = new PercentCornerSize(50.0f);
            RoundedCornerShape shape = new RoundedCornerShape(corner, corner, corner, corner);
            Modifier modifier = LayoutModifiers.padding(FoundationHelpers.clickable(LayoutModifiers.background(ClipAndAndroidView.clip(ModifierCompanion.INSTANCE, shape), background), onClick), 18.0f, 10.0f);
            // Centers the single child, the MessageText, inside the box.
            BoxMeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(EqualityPolicy.CenterAlignment);
            // The long compound key hash is folded to an int for the node's SetCompositeKeyHash
            // updater.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = LayoutModifiers.materializeModifier(composer, modifier);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            LayoutNodeFactory nodeFactory = ComposeUiNode.Constructor;
            // The node opened by startNode() is closed by the endGroup(true) below. The Updater
            // calls in between apply to that node and keep the same order at every call site.
            composer.startNode();
            // While inserting, a new layout node is created from the factory. During recomposition
            // the node already at this position is reused instead.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, locals);
            Updater.setCompositeKeyHash(composer, Integer.valueOf(keyHash), ComposeUiNode.SetCompositeKeyHash);
            Updater.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion);
            Updater.set(composer, ComposeUiNode.SetModifier, materialized);
            // Passing defaults 12 (4|8) means 0L and null are replaced by Ids.WHITE and WeightCode.semiBold. changed
            // keeps the text slot from dirty and marks fontSize with 48.
            MessageText(text, 15, 0L, null, composer, (dirty & 14) | 48, 12);
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LabeledBoxRestart(text, background, onClick, changed);
        }
    }

    /**
     * Shows an update banner whose content follows a DownloadState held in remembered
     * MutableState. LaunchBlock is launched with a fixed key, and LoadingEffect is launched only
     * while a download is in progress. There are no parameters to compare, so the run-or-skip
     * decision rests on changed alone.
     */
    public static final void DownloadStatus(int changed, Composer composer) {
        composer.startRestartGroup(220607222);
        if (composer.shouldRecompose(changed & 1, changed != 0)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            // Slots are positional: each rememberedValue reads the next slot, so these remember
            // blocks must keep their order on every pass. The controller is built once from the
            // context and two string resources, and requireNonNull throws if either string is
            // null.
            Object rememberedController = composer.rememberedValue();
            Remembered empty = Remembered.EMPTY;
            if (rememberedController == empty) {
                rememberedController = new DownloadController(context, Objects.requireNonNull(context.getString(R.string.update_feed_url)), Objects.requireNonNull(context.getString(R.string.update_file_name)));
                composer.updateRememberedValue(rememberedController);
            }
            DownloadController controller = (DownloadController) rememberedController;
            Object rememberedState = composer.rememberedValue();
            DownloadIdle idle = DownloadIdle.INSTANCE;
            if (rememberedState == empty) {
                // The state starts as DownloadIdle. Both LaunchedEffect calls come before the idle
                // return below, so the effects are registered even while the banner shows nothing.
                rememberedState = StateAndViewHelpers.mutableStateOf(idle);
                composer.updateRememberedValue(rememberedState);
            }
            MutableState state = (MutableState) rememberedState;
            boolean controllerChanged = composer.changedInstance(controller);
            Object startEffect = composer.rememberedValue();
            // This is rebuilt only when the controller differs or the slot is empty. Its key Unit.INSTANCE
            // is fixed.
            if (controllerChanged || startEffect == empty) {
                startEffect = new LaunchBlock(controller, state, null, 6);
                composer.updateRememberedValue(startEffect);
            }
            ComposeFunctions.LaunchedEffect(composer, (Function2) startEffect, Unit.INSTANCE);
            DownloadState current = (DownloadState) state.getValue();
            // Each branch uses its own replace-group key, so the slots of the effect branch are
            // never reused by the empty branch.
            DownloadInProgress inProgress = current instanceof DownloadInProgress ? (DownloadInProgress) current : null;
            if (inProgress == null) {
                composer.startReplaceGroup(810382272);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(810382273);
                Long downloadId = inProgress.downloadId;
                // The non-short-circuit | makes both comparisons run, and each one reads and
                // records its own slot. With || a change in controller would leave the inProgress
                // slot unread and shift the slots that follow.
                boolean progressChanged = composer.changedInstance(controller) | composer.changed(inProgress);
                Object progressEffect = composer.rememberedValue();
                if (progressChanged || progressEffect == empty) {
                    LoadingEffect effect = new LoadingEffect(controller, inProgress, state, null, 9);
                    composer.updateRememberedValue(effect);
                    progressEffect = effect;
                }
                // The effect is keyed on downloadId, so a different id passes a new key to LaunchedEffect.
                ComposeFunctions.LaunchedEffect(composer, (Function2) progressEffect, downloadId);
                composer.endGroup(false);
            }
            DownloadState status = (DownloadState) state.getValue();
            // Idle returns before any node is opened, so it owes no endGroup(true). Its restart
            // lambda uses DownloadStatusRestart with 18, while the normal path uses 19.
            if (status instanceof DownloadIdle) {
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new DownloadStatusRestart(changed, 18);
                    return;
                }
                return;
            }
            // The banner is an outer full-width Box, inset by window insets and padded 12. It
            // holds a Column card with 18-unit rounded corners, a fixed background color, padding
            // of 16 and a gap of 10 between children.
            ModifierCompanion baseModifier = ModifierCompanion.INSTANCE;
            Modifier outerModifier = LayoutModifiers.padding(ComposeFunctions.windowInsetsPadding(LayoutModifiers.fillMaxWidth(baseModifier, 1.0f), new WindowInsetsSelector(12)), 12.0f);
            Alignment alignment = EqualityPolicy.TopStartAlignment;
            BoxMeasurePolicy outerPolicy = BoxKt.boxMeasurePolicy(alignment);
            int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = LayoutModifiers.materializeModifier(composer, outerModifier);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            LayoutNodeFactory nodeFactory = ComposeUiNode.Constructor;
            // This outer box node is closed by the second of the two endGroup(true) calls after
            // the state branches. The card column opened below is closed by the first.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.SetMeasurePolicy, outerPolicy);
            Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, outerLocals);
            Updater.setCompositeKeyHash(composer, Integer.valueOf(outerKeyHash), ComposeUiNode.SetCompositeKeyHash);
            Updater.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion);
            Updater.set(composer, ComposeUiNode.SetModifier, outerMaterialized);
            Modifier cardModifier = LayoutModifiers.padding(LayoutModifiers.background(ClipAndAndroidView.clip(LayoutModifiers.fillMaxWidth(baseModifier, 1.0f), RoundedCornerShapeKt.roundedCornerShape(18.0f)), CommonUtil.colorFromLong(4028897886L)), 16.0f);
            // Children are spaced 10 apart and aligned to the start horizontally.
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedAligned(10.0f, new SpacedAlignment(0)), EqualityPolicy.HorizontalStartAlignment, composer, 6);
            int cardKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
            Modifier cardMaterialized = LayoutModifiers.materializeModifier(composer, cardModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy);
            Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, cardLocals);
            Updater.setCompositeKeyHash(composer, Integer.valueOf(cardKeyHash), ComposeUiNode.SetCompositeKeyHash);
            Updater.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion);
            Updater.set(composer, ComposeUiNode.SetModifier, cardMaterialized);
            // Each state branch opens a replace group with its own key and closes it before the
            // shared nodes close. A branch that opens a node of its own, the row or the track,
            // closes that node first with endGroup(true).
            if (status instanceof DownloadAvailable) {
                composer.startReplaceGroup(-577442986);
                String title = StringResourcesKt.stringResource(R.string.update_title, composer);
                DownloadAvailable available = (DownloadAvailable) status;
                DownloadInfo info = available.info;
                // The title is the update_title string, a space and info.name. changed 48 and
                // defaults 12 leave color and weight to MessageText's defaults.
                MessageText(title + " " + info.name, 17, 0L, null, composer, 48, 12);
                String description = info.description;
                if (description == null) {
                    // A null description still opens a group, and the shared endGroup(false) below closes
                    // it either way.
                    composer.startReplaceGroup(-577326892);
                } else {
                    composer.startReplaceGroup(-577326891);
                    // With 3504, fontSize (48), color (384) and fontWeight (3072) all carry both
                    // of their bits, so none of them is compared. defaults 0 keeps the explicit
                    // color and the medium weight.
                    MessageText(description, 14, CommonUtil.colorFromLong(4291807477L), WeightCode.medium, composer, 3504, 0);
                }
                composer.endGroup(false);
                // The two buttons sit in a Row spaced 10 apart and aligned to the top. Its
                // modifier is the plain companion.
                RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedAligned(10.0f, new SpacedAlignment(0)), EqualityPolicy.VerticalTopAlignment, composer, 6);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = LayoutModifiers.materializeModifier(composer, baseModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy);
                Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, rowLocals);
                Updater.setCompositeKeyHash(composer, Integer.valueOf(rowKeyHash), ComposeUiNode.SetCompositeKeyHash);
                Updater.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion);
                Updater.set(composer, ComposeUiNode.SetModifier, rowMaterialized);
                String confirmLabel = StringResourcesKt.stringResource(R.string.update_confirm, composer);
                long confirmColor = CommonUtil.colorFromLong(4286336511L);
                // The confirm handler captures controller, context and the DownloadAvailable
                // value, so it is rebuilt whenever any of those instances changes.
                boolean confirmChanged = composer.changedInstance(controller) | composer.changedInstance(context) | composer.changedInstance(status);
                Object onConfirm = composer.rememberedValue();
                if (confirmChanged || onConfirm == empty) {
                    onConfirm = new DownloadStartClick(controller, context, available, state);
                    composer.updateRememberedValue(onConfirm);
                }
                // changed 48 sets both background bits, so background is not compared. onClick
                // still is, because its bits 128 and 256 are clear.
                LabeledBox(confirmLabel, confirmColor, (Function0) onConfirm, composer, 48);
                String dismissLabel = StringResourcesKt.stringResource(R.string.update_later, composer);
                long dismissColor = CommonUtil.colorFromInt(872415231);
                Object onDismiss = composer.rememberedValue();
                // The dismiss lambda captures only state, whose MutableState is itself remembered,
                // so it is created once for this slot.
                if (onDismiss == empty) {
                    onDismiss = new DownloadDismissClick(state, 0);
                    composer.updateRememberedValue(onDismiss);
                }
                // 432 adds the onClick bits (384) to 48, so neither the background nor the
                // remembered lambda is compared.
                LabeledBox(dismissLabel, dismissColor, (Function0) onDismiss, composer, 432);
                // endGroup(true) closes the row node, then endGroup(false) closes the
                // DownloadAvailable replace group.
                composer.endGroup(true);
                composer.endGroup(false);
            } else if (status instanceof DownloadInProgress) {
                composer.startReplaceGroup(-576562400);
                DownloadInProgress progress = (DownloadInProgress) status;
                int percent = progress.percent;
                String label;
                // The text label is used only when the download is indeterminate and percent is 0.
                // An indeterminate download with a percent above 0 still shows the number; for
                // example, percent 37 gives "37%". Both inner groups are opened and closed so that
                // the slot layout matches in either case.
                if (progress.indeterminate && percent == 0) {
                    composer.startReplaceGroup(1228329497);
                    label = StringResourcesKt.stringResource(R.string.update_downloading, composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1228330913);
                    composer.endGroup(false);
                    label = percent + "%";
                }
                MessageText(label, 16, 0L, null, composer, 48, 12);
                // The track fills the width and uses the same color value as the dismiss buttons.
                // Its rounded clip is applied before the background.
                Modifier trackModifier = LayoutModifiers.paddingDefault(LayoutModifiers.fillMaxWidth(baseModifier, 1.0f), 2.0f, 13);
                PercentCornerSize trackCorner = new PercentCornerSize(50.0f);
                RoundedCornerShape trackShape = new RoundedCornerShape(trackCorner, trackCorner, trackCorner, trackCorner);
                Modifier trackBackground = LayoutModifiers.background(ClipAndAndroidView.clip(trackModifier, trackShape), CommonUtil.colorFromInt(872415231));
                BoxMeasurePolicy trackPolicy = BoxKt.boxMeasurePolicy(alignment);
                int trackKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap trackLocals = composer.getCurrentCompositionLocalMap();
                Modifier trackMaterialized = LayoutModifiers.materializeModifier(composer, trackBackground);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, ComposeUiNode.SetMeasurePolicy, trackPolicy);
                Updater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, trackLocals);
                Updater.setCompositeKeyHash(composer, Integer.valueOf(trackKeyHash), ComposeUiNode.SetCompositeKeyHash);
                Updater.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion);
                Updater.set(composer, ComposeUiNode.SetModifier, trackMaterialized);
                // Float division gives the fraction of the track width; integer division would
                // yield 0 for every percent below 100. Example: percent 37 fills 0.37 of the
                // width, and the bar has padding of 0 and 4.
                Modifier barModifier = LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(baseModifier, percent / 100.0f), 0.0f, 4.0f);
                PercentCornerSize barCorner = new PercentCornerSize(50.0f);
                BoxKt.Box(LayoutModifiers.background(ClipAndAndroidView.clip(barModifier, new RoundedCornerShape(barCorner, barCorner, barCorner, barCorner)), CommonUtil.colorFromLong(4286336511L)), composer, 0);
                // Closes the track box node, whose only child is the bar Box.
                composer.endGroup(true);
                composer.endGroup(false);
            } else if (status instanceof DownloadCompleted) {
                composer.startReplaceGroup(-576041476);
                String title = StringResourcesKt.stringResource(R.string.update_title, composer);
                DownloadCompleted completed = (DownloadCompleted) status;
                MessageText(title + " " + completed.info.name, 17, 0L, null, composer, 48, 12);
                String actionLabel = StringResourcesKt.stringResource(R.string.update_install, composer);
                long actionColor = CommonUtil.colorFromLong(4286336511L);
                boolean controllerKeyChanged = composer.changedInstance(controller);
                boolean actionChanged = composer.changedInstance(status) | controllerKeyChanged;
                Object onAction = composer.rememberedValue();
                if (actionChanged || onAction == empty) {
                    // DownloadInstallClick captures controller and the completed value, and is
                    // rebuilt when either instance changes.
                    onAction = new DownloadInstallClick(6, controller, completed);
                    composer.updateRememberedValue(onAction);
                }
                LabeledBox(actionLabel, actionColor, (Function0) onAction, composer, 48);
                composer.endGroup(false);
            } else if (Intrinsics.areEqual(status, DownloadNotice.INSTANCE)) {
                composer.startReplaceGroup(-575706707);
                MessageText(StringResourcesKt.stringResource(R.string.update_failed, composer), 15, 0L, null, composer, 48, 12);
                String dismissLabel = StringResourcesKt.stringResource(R.string.update_later, composer);
                long dismissColor = CommonUtil.colorFromInt(872415231);
                Object onDismiss = composer.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new DownloadDismissClick(state, 1);
                    composer.updateRememberedValue(onDismiss);
                }
                LabeledBox(dismissLabel, dismissColor, (Function0) onDismiss, composer, 432);
                composer.endGroup(false);
            } else if (Intrinsics.areEqual(status, idle)) {
                composer.startReplaceGroup(1228361846);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1228298558);
                composer.endGroup(false);
                Errors.noWhenBranchMatched();
                return;
            }
            // Closes the card column node, then the outer box node, in the reverse order of
            // opening.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DownloadStatusRestart(changed, 19);
        }
    }

    /**
     * Returns a new array two elements longer, with first and second at index and index + 1 and
     * every element from index onward shifted right by two. Example: [a, b, c] with index 1 gives
     * [a, first, second, b, c]. index must lie in 0..array.length, or copyInto throws.
     */
    public static final Object[] insertPair(Object[] array, int index, Object first, Object second) {
        Object[] result = new Object[array.length + 2];
        ArraysKt.copyInto(array, result, 0, 0, index);
        ArraysKt.copyInto(array, result, index + 2, index, array.length);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

    /**
     * Drops the elements at index and index + 1 by copying what comes before and after them into
     * an array two shorter. Example: [a, b, c, d] with index 1 gives [a, d]. Needs index + 2 <=
     * array.length.
     */
    public static final Object[] removePair(int index, Object[] array) {
        Object[] result = new Object[array.length - 2];
        ArraysKt.copyInto(array, result, 0, 0, index);
        ArraysKt.copyInto(array, result, index, index + 2, array.length);
        return result;
    }

    /**
     * Example: [a, b, c] with index 1 gives [a, c]. An empty array fails immediately, because the
     * new length would be -1.
     */
    public static final Object[] removeAt(int index, Object[] array) {
        Object[] result = new Object[array.length - 1];
        ArraysKt.copyInto(array, result, 0, 0, index);
        ArraysKt.copyInto(array, result, index, index + 1, array.length);
        return result;
    }

    /**
     * Inserts value into a max-heap stored in heap, with the largest value at index 0 and the
     * parent of i at ((i + 1) >>> 1) - 1. Smaller parents are moved down into the hole, and value
     * is written once at the end.
     */
    public static final void pushHeap(MutableIntList heap, int value) {
        // A duplicate is dropped only when it equals the root or the last element. Equal values
        // elsewhere are stored again, and popHeap copes with this by removing every copy of the
        // top.
        if (!(heap.size == 0) && (heap.get(0) == value || heap.get(heap.size - 1) == value)) {
            return;
        }
        int index = heap.size;
        heap.add(value);
        // Example: heap [9, 5, 7] with value 8 starts at index 3. Parent 1 holds 5, which moves
        // down; parent 0 holds 9, which stops the loop. The result is [9, 8, 7, 5].
        while (index > 0) {
            int parent = ((index + 1) >>> 1) - 1;
            int parentValue = heap.get(parent);
            if (value <= parentValue) {
                break;
            }
            heap.set(index, parentValue);
            index = parent;
        }
        heap.set(index, value);
    }

    public static final boolean isDragInProgress(PointerInputChange change) {
        // True only when the pointer is pressed in this change but was not pressed before.
        return (change.previousPressed || !change.pressed) ? false : true;
    }

    public static final boolean isSettled(PointerInputChange change) {
        // This matches isAwaitingRelease, with the extra requirement that change.isConsumed() is false.
        return (change.isConsumed() || !change.previousPressed || change.pressed) ? false : true;
    }

    public static final boolean isAwaitingRelease(PointerInputChange change) {
        // True only when the pointer was pressed before and is released in this change, whether
        // consumed or not.
        return change.previousPressed && !change.pressed;
    }

    /**
     * bundle takes precedence over fallback. If both are null the handle starts from an empty map.
     */
    public static SavedStateHandle restoreState(Bundle bundle, Bundle fallback) {
        Bundle source = bundle == null ? fallback : bundle;
        if (source == null) {
            SavedStateHandle handle = new SavedStateHandle();
            new LinkedHashMap<>();
            handle.impl = new SavedStateHandleImpl(MapsKt.emptyMap());
            return handle;
        }
        // The bundle gets this class's loader before any get call, so values of app-defined
        // Parcelable types can be unmarshalled.
        ClassLoader classLoader = SavedStateHandle.class.getClassLoader();
        classLoader.getClass();
        source.setClassLoader(classLoader);
        // Entries are copied into a MapBuilder presized to the bundle's size. key.getClass()
        // throws NullPointerException on a null key.
        MapBuilder values = new MapBuilder(source.size());
        for (String key : source.keySet()) {
            key.getClass();
            values.put(key, source.get(key));
        }
        // The map is marked read-only after being filled. An empty result is swapped for the
        // shared MapBuilder.EMPTY, so an empty bundle and a missing bundle both give an empty map.
        values.checkIsMutable();
        values.isReadOnly = true;
        if (values.entryCount <= 0) {
            values = MapBuilder.EMPTY;
            values.getClass();
        }
        SavedStateHandle handle = new SavedStateHandle();
        new LinkedHashMap<>();
        handle.impl = new SavedStateHandleImpl(values);
        return handle;
    }

    public static final String unsaveableMessage(Object value) {
        return value + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
    }

    /**
     * Walks from view up through its parents and returns the first LifecycleOwner stored under the
     * lifecycle-owner tag. A parent that is not a View ends the walk with null.
     */
    public static final LifecycleOwner findStateOwner(View view) {
        // A null view fails here with NullPointerException before the walk starts.
        view.getClass();
        View current = view;
        while (current != null) {
            Object tag = current.getTag(R.id.androidx_lifecycle_ViewTreeLifecycleOwner);
            LifecycleOwner owner = tag instanceof LifecycleOwner ? (LifecycleOwner) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = StateAndViewHelpers.parentOf(current);
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /**
     * Treats packed as two floats, one in the high 32 bits and one in the low 32 bits, halves each
     * and packs them back. Example: a pair of 10.0 and 4.0 becomes 5.0 and 2.0.
     */
    public static final long halveFloatPair(long packed) {
        float first = Float.intBitsToFloat((int) (packed >> 32)) / 2.0f;
        float second = Float.intBitsToFloat((int) (packed & 4294967295L)) / 2.0f;
        long high = Float.floatToRawIntBits(first);
        // The low word is masked because a negative float's bits widen to a negative long, and the
        // sign would fill the high word. The high word needs no mask, since << 32 drops the
        // extended bits.
        return Float.floatToRawIntBits(second) & 4294967295L | high << 32;
    }

    /**
     * Builds a TextLocaleList for the default LocaleList, reusing the cached list while
     * LocaleList.getDefault() returns the same object.
     */
    public static TextLocaleList currentLocales() {
        CacheSlots cache = PlatformLocaleDelegate.localeCache;
        cache.getClass();
        LocaleList localeList = LocaleList.getDefault();
        TextLocaleList cached;
        // The cache's first and second slots are read and written under the lock held in its third
        // slot, so a list and the LocaleList it came from are updated together.
        synchronized ((SynchronizedObject) cache.third) {
            cached = (TextLocaleList) cache.second;
            // The comparison is by reference, so a new LocaleList object with equal contents still
            // rebuilds the list.
            if (cached == null || localeList != (LocaleList) cache.first) {
                int size = localeList.size();
                ArrayList locales = new ArrayList(size);
                for (int index = 0; index < size; index++) {
                    locales.add(new TextLocale(localeList.get(index)));
                }
                TextLocaleList created = new TextLocaleList(locales);
                cache.first = localeList;
                cache.second = created;
                return created;
            }
        }
        return cached;
    }

    public static final Object getOrNull(SemanticsNode owner, SemanticsPropertyKey key) {
        Object value = owner.config.getOrNull(key);
        return value == null ? null : value;
    }

    /**
     * The result has 1 in the high 32 bits and the float bits of value in the low 32 bits.
     * Example: 15 gives a low word of 0x41700000, the bits of 15.0f. MessageText passes this as
     * its font size.
     */
    public static final long packWithFloat(int value) {
        return combineFloatBits(4294967296L, value);
    }

    public static final boolean hasSpan(Spanned spanned, Class type) {
        // nextSpanTransition returns its limit when no span of that type begins or ends after
        // start. This yields true exactly when such a boundary lies before the end; starting at -1
        // makes a span that begins at offset 0 count. Empty text always gives false.
        return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
    }

    public static final int extractFiveBits(int value, int shift) {
        // Example: value 864 (binary 1101100000) with shift 5 gives 27 (binary 11011). The mask
        // keeps five bits even when a negative value shifts in sign bits.
        return (value >> shift) & 31;
    }

    /**
     * size holds two ints, width in the high word and height in the low word; position and
     * extension hold two floats each. Example: size 100 by 50, type 1 and extension 10 by 5 allow
     * x from -10 to 110 and y from -5 to 55, edges included. So x = 105 is inside and x = 111 is
     * outside.
     */
    public static final boolean isOutsideBounds(PointerInputChange change, long size, long extension) {
        // extension counts only when change.type is 1. Otherwise the bounds are exactly 0..size.
        int touchFactor = change.type == 1 ? 1 : 0;
        long position = change.position;
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 4294967295L));
        float factor = touchFactor;
        return x > ((float) ((int) (size >> 32))) + (Float.intBitsToFloat((int) (extension >> 32)) * factor) || x < (-(factor * Float.intBitsToFloat((int) (extension >> 32)))) || y < (-(factor * Float.intBitsToFloat((int) (4294967295L & extension)))) || y > ((float) ((int) (size & 4294967295L))) + (factor * Float.intBitsToFloat((int) (extension & 4294967295L)));
    }

    public static final long combineFloatBits(long bits, float value) {
        // bits must carry only high-word bits, or they overlap the float bits ORed into the low
        // word. Its only caller here passes 1 in the high word.
        long combined = bits | Float.floatToRawIntBits(value) & 4294967295L;
        SizeUnitType[] units = SizeUnit.types;
        return combined;
    }

    public static final long getOffsetOrZero(PointerInputChange change, boolean ignoreConsumed) {
        // Both positions are packed offsets, and the result is their difference in the same
        // packing.
        long offset = OffsetArithmetic.minus(change.position, change.previousPosition);
        // The result is 0 when change.isConsumed() is true, unless ignoreConsumed is set.
        return (ignoreConsumed || !change.isConsumed()) ? offset : 0L;
    }

    /**
     * Parses a big-endian font header through a duplicate of the buffer, so mappedBuffer's own
     * position and byte order stay untouched. It finds the meta table, then an emoji data group
     * inside it, and returns a MetadataList rooted at that group's little-endian payload. Any
     * failure along the way ends in the same IOException, thrown unchecked.
     */
    public static MetadataList readMetadata(MappedByteBuffer mappedBuffer) {
        ByteBuffer buffer = mappedBuffer.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        // Skips the 4-byte version field and reads the table count as an unsigned 16-bit value.
        // More than 100 tables is rejected before any record is read.
        buffer.position(buffer.position() + 4);
        int tableCount = buffer.getShort() & 65535;
        if (tableCount > 100) {
            throw sneakyThrow(new IOException("Cannot read metadata."));
        }
        // Skips the rest of the header so the position rests on the first 16-byte table record.
        buffer.position(buffer.position() + 6);
        int table = 0;
        long metaOffset;
        while (true) {
            if (table >= tableCount) {
                metaOffset = -1;
                break;
            }
            int tag = buffer.getInt();
            // Each record holds the tag, a skipped 4-byte field, the offset read as unsigned, and
            // a second skipped 4-byte field. metaOffset stays -1 if no tag matches.
            buffer.position(buffer.position() + 4);
            metaOffset = buffer.getInt() & 4294967295L;
            buffer.position(buffer.position() + 4);
            // 'meta' table
            if (1835365473 == tag) {
                break;
            }
            table++;
        }
        if (metaOffset != -1) {
            // The relative skip lands on the absolute metaOffset, and the next 12 bytes are
            // skipped to reach the group count.
            int skip = (int) (metaOffset - buffer.position());
            buffer.position(buffer.position() + skip);
            buffer.position(buffer.position() + 12);
            long groupCount = buffer.getInt() & 4294967295L;
            // Group records are 12 bytes: a tag, an offset from the start of the meta table, and a
            // length that is read but ignored.
            for (int group = 0; group < groupCount; group++) {
                int tag = buffer.getInt();
                long dataOffset = buffer.getInt() & 4294967295L;
                buffer.getInt();
                // 'Emji' or 'emji' data group
                if (1164798569 == tag || 1701669481 == tag) {
                    // Example: a meta table at 512 with a group offset of 64 places the payload at
                    // 576.
                    buffer.position((int) (dataOffset + metaOffset));
                    MetadataList metadata = new MetadataList();
                    // The payload is read little-endian, unlike the font tables. Its first int is
                    // the distance from the payload start to the root table.
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    int rootPosition = buffer.getInt(buffer.position()) + buffer.position();
                    metadata.buffer = buffer;
                    metadata.tablePosition = rootPosition;
                    // vtableStart is the root minus the signed int stored at the root, and
                    // vtableSize is the short found there.
                    metadata.vtableStart = rootPosition - buffer.getInt(rootPosition);
                    metadata.vtableSize = metadata.buffer.getShort(metadata.vtableStart);
                    return metadata;
                }
            }
        }
        throw sneakyThrow(new IOException("Cannot read metadata."));
    }

    /**
     * Removes and returns the largest value, together with every further copy of it that reaches
     * the root, so duplicates stored by pushHeap come out together. The heap must be non-empty,
     * because the top is read before any size check. Example: [9, 9, 7] returns 9 and leaves [7].
     */
    public static final int popHeap(MutableIntList heap) {
        int top = heap.get(0);
        int initialSize = heap.size;
        while (heap.size != 0 && heap.get(0) == top) {
            int size = heap.size;
            if (size != 0) {
                // Moves the last element to the root and shrinks the list, then sifts the root
                // down toward its larger child.
                heap.set(0, heap.content[size - 1]);
                heap.removeAt(heap.size - 1);
                int count = heap.size;
                // Only indices below count / 2 have a left child, so the sift stops there. The
                // right child (index + 1) * 2 exists only when it is below count.
                int half = count >>> 1;
                int index = 0;
                while (index < half) {
                    int value = heap.get(index);
                    int right = (index + 1) * 2;
                    int left = right - 1;
                    int leftValue = heap.get(left);
                    if (right < count) {
                        int rightValue = heap.get(right);
                        // Ties go to the left child: the right one is taken only when it is
                        // strictly larger.
                        if (rightValue > leftValue) {
                            if (rightValue <= value) {
                                break;
                            }
                            heap.set(index, rightValue);
                            heap.set(right, value);
                            index = right;
                            continue;
                        }
                    }
                    if (leftValue <= value) {
                        break;
                    }
                    heap.set(index, leftValue);
                    heap.set(left, value);
                    index = left;
                }
            } else {
                throw new NoSuchElementException("IntList is empty.");
            }
        }
        return top;
    }

    public static final InsetsValues convertSpec(AndroidXInsets spec) {
        // Copies the four edges in the same left, top, right, bottom order.
        return new InsetsValues(spec.left, spec.top, spec.right, spec.bottom);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown leaves unchanged whatever its type.
        // Callers infer T as RuntimeException and need no throws clause. The RuntimeException
        // return type lets them write throw sneakyThrow(...), so the compiler treats that path as
        // ended.
        throw (T) thrown;
    }
}
