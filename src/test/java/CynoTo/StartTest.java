package CynoTo;

import static org.junit.Assert.*;

import com.jogamp.opengl.awt.GLJPanel;
import com.jogamp.opengl.util.FPSAnimator;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

//	Game.main as a player starts it, in a JVM of its own, since closing the
//	window ends the program.
public class StartTest {
	@Test
	public void mainOpensWindowAndClosingItEndsTheProgram() throws Exception {
		Process game = new ProcessBuilder(
				System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), StartTest.class.getName())
				.redirectErrorStream(true).start();
		assertTrue("still running after the close", game.waitFor(90, TimeUnit.SECONDS));
		String out = new Scanner(game.getInputStream()).useDelimiter("\\A").next();
		assertTrue(out, out.contains("Killer Giraffe Baby|800x600|resizable false|sky drawn|60 fps|animated"));
		assertEquals(out, 0, game.exitValue());
	}

	//	starts the game, reports the window once the sky is on screen, then
	//	closes the window
	public static void main(String[] args) throws Exception {
		Game.main(args);
		Frame frame = Frame.getFrames()[0];
		Component panel = ((javax.swing.JFrame) frame).getContentPane().getComponent(0);
		Robot robot = new Robot();
		boolean drawn = false;
		for (int i = 0; i < 300 && !drawn; i++) {
			Thread.sleep(100);
			Point p = panel.getLocationOnScreen();
			drawn = robot.getPixelColor(p.x + 400, p.y + 5).equals(new Color(51, 153, 255));
		}
		//	frames go on being drawn by the animator, not just when painted
		FPSAnimator animator = (FPSAnimator) ((GLJPanel) panel).getAnimator();
		long frames = animator.getTotalFPSFrames();
		Thread.sleep(1000);
		frames = animator.getTotalFPSFrames() - frames;
		System.out.println(frame.getTitle() + "|" + frame.getWidth() + "x" + frame.getHeight()
				+ "|resizable " + frame.isResizable() + (drawn ? "|sky drawn" : "|nothing drawn")
				+ "|" + animator.getFPS() + " fps|" + (frames > 5 ? "animated" : frames + " frames"));
		EventQueue.invokeLater(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		Thread.sleep(30000);
		System.exit(2);
	}
}
