/*
 * Builds a PsdUISecondaryUI from PsdTest.pson and records the order of its hooks. statementUI runs
 * before any child exists, then the layout is built, initialize sees a 300 by 200 root with seven
 * children, and initializeEvent follows. The PsdUtils calls in statementUI change how named nodes
 * are built, and the first test reads the results back through findActor, getButton and findInfo.
 * The second test checks that hiding a dialog notifies its owner once and makes the covered actor
 * visible.
 */
package com.sydavan.gdx.psd;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeGroup;
import com.sydavan.gdx.scene2d.LeGroupUI;
import com.sydavan.gdx.scene2d.LeLabel;

import device.NullGL20;

public class PsdUITest {
	/**
	 * Static because TestUI's hooks run inside its constructor; it is cleared before the build
	 * whose order is checked.
	 */
	static StringBuilder order = new StringBuilder();

	/** An actor class a layout node is swapped for. */
	public static class Marker extends Actor {
	}

	static class TestUI extends PsdUISecondaryUI {
		TestUI() {
			super("PsdTest.pson");
		}

		@Override
		public void statementUI() {
			order.append("statement:").append(getChildren().size);
			// fntTestScore becomes a label with bottom alignment and text 12, and the built
			// LeLabel keeps both.
			PsdUtils.ToLable("fntTestScore", new Label.LabelStyle(new BitmapFont(), null)).setAlign(Align.bottom).setText("12");
			PsdUtils.ToButton("testSkip");
			// testAd gets no actor but keeps its layout info; groupTestList is built with no
			// children.
			PsdUtils.ignoreActor("testAd");
			PsdUtils.ignoreChildren("groupTestList");
			PsdUtils.ToSpecifyActorClass("groupTestCustom", Marker.class);
		}

		@Override
		public void initialize() {
			order.append(" initialize:").append(getWidth()).append('x').append(getHeight()).append(',').append(getChildren().size);
		}

		@Override
		public void initializeEvent() {
			order.append(" event");
		}

		@Override
		public Action initializeShowAction(Action a) {
			return null;
		}

		@Override
		public Action initializeHiddenAction(Action a) {
			return null;
		}
	}

	@BeforeClass
	public static void headless() throws Exception {
		NullGL20.headless();
		// The 4 by 3 image is written beside PsdTest.pson before any UI is built; the star's width
		// of 4 read below matches it.
		File dir = new File(PsdUITest.class.getResource("/PsdTest.pson").toURI()).getParentFile();
		Pixmap dot = new Pixmap(4, 3, Pixmap.Format.RGBA8888);
		PixmapIO.writePNG(new FileHandle(new File(dir, "psdTestDot.png")), dot);
		dot.dispose();
	}

	@Test
	public void buildsTheLayoutAfterTheDeclarationsAndBeforeInitialize() {
		order.setLength(0);
		TestUI ui = new TestUI();
		// statement:0 shows the tree is still empty during statementUI.
		assertEquals("statement:0 initialize:300.0x200.0,7 event", order.toString());

		Group a = ui.findActor("groupTestA");
		assertTrue(a instanceof LeGroup);
		assertEquals(10, a.getX(), 0);
		assertEquals(20, a.getY(), 0);
		Image star = a.findActor("testStar");
		assertEquals(4, star.getWidth(), 0);
		assertEquals(2, star.getY(), 0);
		assertSame(a.findActor("btnTestOk"), ui.getButton("btnTestOk"));
		assertTrue(ui.findActor("testSkip") instanceof LeButton);
		assertTrue(ui.findActor("testHidden") instanceof Image);
		assertFalse(ui.findActor("testHidden").isVisible());
		assertFalse(ui.findActor("testText") instanceof Image);

		LeLabel score = ui.findActor("fntTestScore");
		assertEquals("12", score.getText().toString());
		assertEquals(Align.bottom, score.getLabelAlign());
		assertEquals(80, score.getWidth(), 0);
		assertEquals(40, score.getY(), 0);

		assertNull(ui.findActor("testAd"));
		// The ignored actor is absent from the tree, but findInfo still gives its y of 8.
		assertEquals(8, ui.findInfo("testAd").y, 0);
		assertEquals(0, ((Group) ui.findActor("groupTestList")).getChildren().size);
		assertEquals(3, ui.findInfo("testSlot0").getX(Align.left), 0);
		// getX takes an alignment: a left edge of 3 and a centre of 5.5 mean a width of 5.
		assertEquals(5.5f, ui.findInfo("testSlot0").getX(Align.center), 0);
		Actor custom = ui.findActor("groupTestCustom");
		assertTrue(custom instanceof Marker);
		assertEquals(60, custom.getX(), 0);
		assertEquals(40, custom.getWidth(), 0);
		assertNotNull(ui.findInfo("testInner"));
	}

	@Test
	public void hidingADialogTellsItsOwnerAndShowsWhatItCovered() {
		TestUI dialog = new TestUI();
		final int[] none = { 0 };
		LeGroupUI owner = new LeGroupUI() {
			@Override
			public void changeToNone() {
				none[0]++;
			}
		};
		Group parent = new Group();
		Actor covered = new Actor();
		covered.setVisible(false);
		owner.changeSecondaryUI(dialog, true);
		// The covered actor starts invisible, so the test can see hiddenOwn make it visible again.
		dialog.covered = covered;
		parent.addActor(dialog);
		dialog.show();
		assertTrue(dialog.isShow());

		dialog.hiddenOwn(true);
		assertFalse(dialog.isShow());
		assertNull(dialog.getParent());
		assertEquals(1, none[0]);
		assertTrue(covered.isVisible());
		// A second hiddenOwn on a dialog already hidden does not call changeToNone again.
		dialog.hiddenOwn(false);
		assertEquals(1, none[0]);
	}
}
