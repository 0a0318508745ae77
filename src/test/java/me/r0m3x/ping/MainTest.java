/*
 * Drives the stub server with scripted input and checks fragments of what it prints. Each script
 * line is either a join with a name and a ping, or a sender (a player name or console) followed by
 * a command and its arguments. run captures everything from enable to disable. Player replies
 * carry a [name] prefix and console replies carry none, which tells the assertions who got each
 * line.
 */
package me.r0m3x.ping;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.bukkit.Bukkit;
import org.junit.Test;

// Feeds lines to the stand-in server in stubs/ and reads what it prints, with § shown as &.
public class MainTest {
  private static final String NOTE = "&7[&c*&7] &7This might be inaccurate. Do not rely on this.";

  /**
   * Each call restarts the stub's main. Joined players stay in its static map across calls, so the
   * band test gives each band its own name.
   */
  private static String run(String... lines) throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
    System.setOut(new PrintStream(buf, true, "UTF-8"));
    Bukkit.main(new String[0]);
    System.setOut(out);
    return buf.toString("UTF-8").replace('\u00a7', '&');
  }

  @Test
  public void enablePrintsTwoGreenLines() throws Exception {
    assertTrue(run().startsWith("&aPing v1.0 enabled!\n&aMade by PluginAuthor!\n"));
  }

  @Test
  public void pingShowsOwnPingWithNote() throws Exception {
    String out = run("join Steve 42", "Steve ping");
    assertTrue(out.contains("[Steve] " + NOTE + "\n[Steve] &6Your ping is 42. :D\n"));
    // With no argument from the console, the command answers with its syntax line.
    assertTrue(run("console ping").contains("\n&cSyntax: /ping <player>\n"));
  }

  @Test
  public void pingPlayerShowsTheirPingToSender() throws Exception {
    String out = run("join Steve 42", "join Alex 350", "Steve ping alex");
    assertTrue(out.contains("[Steve] " + NOTE + "\n[Steve] &cAlex's ping is 350. :(\n"));
    assertFalse(out.contains("[Alex]"));
  }

  @Test
  public void pingOfflineNameSaysNotOnline() throws Exception {
    assertTrue(run("console ping Notch").contains("\n&cNotch is not online.\n"));
  }

  @Test
  public void pingWithTwoWordsShowsSyntax() throws Exception {
    assertTrue(run("console ping a b").contains("\n&cSyntax: /ping <player>\n"));
  }

  @Test
  public void disablePrintsTwoRedLines() throws Exception {
    assertTrue(run().endsWith("\n&cPing v1.0 disabled!\n&cMade by PluginAuthor!\n"));
  }

  // Both sides of each band edge, for the own ping and another player's.
  @Test
  public void bandEdges() throws Exception {
    String[][] bands = {{"99", "&6", ". :D"}, {"100", "&a", ". :)"}, {"300", "&a", ". :)"},
        {"301", "&c", ". :("}, {"1000", "&c", ". :("}, {"1001", "&4", "! X_X"}};
    for (String[] b : bands) {
      String p = "P" + b[0];
      // For 301 this joins P301 with ping 301. It expects [P301] &cYour ping is 301. :( and, on
      // the console, &cP301's ping is 301. :(
      String out = run("join " + p + " " + b[0], p + " ping", "console ping " + p);
      assertTrue(out.contains("[" + p + "] " + b[1] + "Your ping is " + b[0] + b[2] + "\n"));
      assertTrue(out.contains("\n" + b[1] + p + "'s ping is " + b[0] + b[2] + "\n"));
    }
  }
}
