/*
 * A full-screen help dialog that paints its content directly in draw at fixed stage coordinates: a
 * dimmed backdrop, panel, title strip, two illustrations and the bomb, paint and rainbow prop
 * icons, each followed by wrapped text from Cons. Only the close button is a child actor, and
 * clicking it removes the dialog from its parent. Textures and the font are taken from Game.assets
 * and nothing here disposes them.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.yg.xmxx.Game;

public class MenuHelp extends Group {
	private BitmapFont black_font;
	private Texture shadow, help_bg, title_bg, title_help, help_1, help_2,
			paint, bomb, rainbow;
	private Button close;
	private ClickListener listener;

	public MenuHelp() {
		setBounds(0, 0, Game.width, Game.height);
		shadow = Game.assets.dialog_shadow;
		help_bg = Game.assets.dialog_bg;
		black_font = Game.assets.black_font;
		title_bg = Game.assets.dialog_title_bg;
		title_help = Game.assets.dialog_title_help;
		help_1 = Game.assets.dialog_help_1;
		help_2 = Game.assets.dialog_help_2;
		paint = Game.assets.prop_paint;
		bomb = Game.assets.prop_bomb;
		rainbow = Game.assets.prop_rainbow;
		initButton();
	}

	private void initButton() {
		// With a single button, dispatch is by identity against close and any other listener actor
		// is ignored.
		listener = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == close) {
					remove();
				}
			}
		};
		TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(
				Game.assets.dialog_close));
		close = new Button(drawable, drawable);
		close.setBounds(400, 720, 48, 48);
		close.addListener(listener);
		addActor(close);
	}

	public void draw(Batch batch, float parentAlpha) {

		// Drawing follows painter's order: the shadow covers the whole screen first, then the
		// panel and title, so later images land on top.
		batch.draw(shadow, 0, 0, Game.width, Game.height);
		batch.draw(this.help_bg, 20, 100, 440, 600);
		batch.draw(title_bg, 17, 630, 446, 130);
		batch.draw(title_help, 185, 695, 110, 54);
		batch.draw(help_1, 160, 480, 160, 100);
		batch.draw(help_2, 160, 345, 160, 100);
		batch.draw(bomb, 50, 295, 48, 48);
		batch.draw(paint, 50, 235, 48, 48);
		batch.draw(rainbow, 50, 175, 48, 48);
		// The shared font's scale switches between 0.6 and 0.5; each text block uses the last
		// setScale before it, so reordering these calls changes text size.
		black_font.getData().setScale(0.6f);
		this.black_font.draw(batch, Cons.MenuHelptext_1, 50, 630, 380, Align.left, true);
		this.black_font.draw(batch, Cons.MenuHelptext_2, 50, 475, 380, Align.left, true);
		this.black_font.draw(batch, Cons.MenuHelptext_3, 50, 375, 100, Align.left, true);
		black_font.getData().setScale(0.5f);
		// Each small-text pair starts 45 units above its icon's bottom edge (bomb at 295 gets
		// lines at 340 and 320, paint at 235 gets 280 and 260), and MenuHelptext_7 is repeated as
		// each pair's second line.
		this.black_font.draw(batch, Cons.MenuHelptext_4, 110, 340, 360, Align.left, true);
		this.black_font.draw(batch, Cons.MenuHelptext_7, 110, 320, 360, Align.left, true);
		this.black_font.draw(batch, Cons.MenuHelptext_5, 110, 280, 360, Align.left, true);
		this.black_font.draw(batch, Cons.MenuHelptext_7, 110, 260, 360, Align.left, true);
		this.black_font.draw(batch, Cons.MenuHelptext_6, 110, 220, 360, Align.left, true);
		this.black_font.draw(batch, Cons.MenuHelptext_7, 110, 200, 360, Align.left, true);
		black_font.getData().setScale(0.6f);
		this.black_font.draw(batch, Cons.MenuHelptext_8, 50, 165, 360, Align.left, true);
		this.black_font.draw(batch, Cons.SERVER_NUM, 50, 140, 360, Align.left, true);

		// The close button is drawn after the painted panel so it appears on top of it.
		super.draw(batch, parentAlpha);
	}
}
