/*
 * Restartable lambda for one of two screens, chosen by the constructor that built it: the first
 * sets kind 0 and reruns RecipeEditScreen, the second sets kind 1 and reruns ManageDevicesContent.
 * The shared Object and Function fields hold different types per constructor and invoke casts them
 * back by kind, so each field's meaning depends on kind.
 */
package app.recipe.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.bluetooth.ui.ManageDevicesScreen;
import app.bluetooth.ui.ManageDevicesState;
import app.lists.ListState;

import com.jalrezo.masterapp.data.model.local.Style;

import java.util.UUID;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableStyleContent implements Function2 {
	public final int kind;

	public final Function onAction;

	public final Function1 onDelete;
	public final Object style;
	public final int flags;
	public final Object itemId;
	public final Object name;
	public final Function0 onClick;
	public final Object callback;

	public ComposableStyleContent(UUID itemId, String name, Style style, AddRecipeViewModel callback, Function0 onClick, Function0 onAction, Function1 onDelete, int flags) {
		this.kind = 0;
		this.itemId = itemId;
		this.name = name;
		this.style = style;
		this.callback = callback;
		this.onClick = onClick;
		this.onAction = onAction;
		this.onDelete = onDelete;
		this.flags = flags;
	}

	/**
	 * In this form itemId holds the ManageDevicesState, name the ListState, and style, callback
	 * and onAction hold Function1 callbacks.
	 */
	public ComposableStyleContent(ManageDevicesState itemId, ListState name, Function1 onDelete, Function1 style, Function0 onClick, Function1 callback, Function1 onAction, int flags) {
		this.kind = 1;
		this.itemId = itemId;
		this.name = name;
		this.onDelete = onDelete;
		this.style = style;
		this.onClick = onClick;
		this.callback = callback;
		this.onAction = onAction;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {

		switch (this.kind) {

			case 0:
				int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

				// These casts assume the first constructor's types: UUID, String, Style and
				// AddRecipeViewModel, with onAction as a Function0.
				RecipeEditComposables.RecipeEditScreen((UUID) this.itemId, (String) this.name, (Style) this.style, (AddRecipeViewModel) this.callback, this.onClick, (Function0) this.onAction, this.onDelete, (Composer) composer, changedFlags);
				return Unit.INSTANCE;

			case 1:
			default:
				// Any kind other than 0 takes this path, so the second constructor's field types
				// are required here.
				changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

				ManageDevicesScreen.ManageDevicesContent((ManageDevicesState) this.itemId, (ListState) this.name,
						this.onDelete, (Function1) this.style,
						this.onClick, (Function1) this.callback, (Function1) this.onAction,
						(Composer) composer, changedFlags);
				return Unit.INSTANCE;
		}
	}
}
