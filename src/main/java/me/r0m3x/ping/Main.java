/*
 * Answers the ping command by reading a player's network latency and sending it back as a
 * colour-coded chat line, after a warning line that the figure may be inaccurate. The plugin
 * lifecycle methods log to the console, and enabling registers this class as the command's
 * executor. With no arguments a player sees their own ping. With one argument the sender sees the
 * named online player's ping. Any other call gets a syntax message.
 */
package me.r0m3x.ping;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

  /**
   * Registering the executor here requires a "ping" command declared in the plugin descriptor,
   * since getCommand looks it up by that name.
   */
  public void onEnable() {
    Bukkit.getConsoleSender()
        .sendMessage(ChatColor.translateAlternateColorCodes('&', "&aPing v1.0 enabled!"));

    Bukkit.getConsoleSender()
        .sendMessage(ChatColor.translateAlternateColorCodes('&', "&aMade by PluginAuthor!"));

    getCommand("ping").setExecutor(this);
  }

  public void onDisable() {
    Bukkit.getConsoleSender()
        .sendMessage(ChatColor.translateAlternateColorCodes('&', "&cPing v1.0 disabled!"));

    Bukkit.getConsoleSender()
        .sendMessage(ChatColor.translateAlternateColorCodes('&', "&cMade by PluginAuthor!"));
  }

  /**
   * A console sender with no arguments matches neither branch, so it gets the syntax message, just
   * as any call with two or more arguments does.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (cmd.getName().equalsIgnoreCase("ping")) {
      if (args.length == 0 && sender instanceof Player) {
        // The sender is cast to the v1_8_R3 server class so that getHandle can expose the
        // underlying EntityPlayer and its ping field.
        CraftPlayer p = (CraftPlayer) sender;
        EntityPlayer ep = p.getHandle();
        Integer ping = ep.ping;
        String pingstatus = "";

        // The branches are checked top-down. For example, 250 fails both the 1000 and the 300
        // tests and lands in the green ":)" band, while 1500 takes the dark red "X_X" band.
        if (ping > 1000) {
          pingstatus = "&4Your ping is " + ping + "! X_X";
          p.sendMessage(
              ChatColor.translateAlternateColorCodes('&',
                  "&7[&c*&7] &7This might be inaccurate. Do not rely on this."));
        } else if (ping > 300) {
          pingstatus = "&cYour ping is " + ping + ". :(";
          p.sendMessage(
              ChatColor.translateAlternateColorCodes('&',
                  "&7[&c*&7] &7This might be inaccurate. Do not rely on this."));
        } else if (ping <= 300 && ping >= 100) {
          pingstatus = "&aYour ping is " + ping + ". :)";
          p.sendMessage(
              ChatColor.translateAlternateColorCodes('&',
                  "&7[&c*&7] &7This might be inaccurate. Do not rely on this."));
        } else if (ping < 100) {
          pingstatus = "&6Your ping is " + ping + ". :D";
          p.sendMessage(
              ChatColor.translateAlternateColorCodes('&',
                  "&7[&c*&7] &7This might be inaccurate. Do not rely on this."));
        }

        // The four bands cover every integer, including negatives below 100, so pingstatus is
        // never left empty by this point.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pingstatus));
      } else if (args.length == 1) {
        // Only an online player with this exact name is found; otherwise target is null and the
        // not-online branch runs.
        Player target = Bukkit.getPlayerExact(args[0]);

        if (target != null) {
          CraftPlayer p = (CraftPlayer) target;
          EntityPlayer ep = p.getHandle();
          Integer ping = ep.ping;
          String pingstatus = "";

          // These are the same bands as for the sender's own ping, with the target's name put in
          // front of the message.
          if (ping > 1000) {
            pingstatus = "&4" + target.getName() + "'s ping is " + ping + "! X_X";
            sender.sendMessage(
                ChatColor.translateAlternateColorCodes('&',
                    "&7[&c*&7] &7This might be inaccurate. Do not rely on this."));
          } else if (ping > 300) {
            pingstatus = "&c" + target.getName() + "'s ping is " + ping + ". :(";
            sender.sendMessage(
                ChatColor.translateAlternateColorCodes('&',
                    "&7[&c*&7] &7This might be inaccurate. Do not rely on this."));
          } else if (ping <= 300 && ping >= 100) {
            pingstatus = "&a" + target.getName() + "'s ping is " + ping + ". :)";
            sender.sendMessage(
                ChatColor.translateAlternateColorCodes('&',
                    "&7[&c*&7] &7This might be inaccurate. Do not rely on this."));
          } else if (ping < 100) {
            pingstatus = "&6" + target.getName() + "'s ping is " + ping + ". :D";
            sender.sendMessage(
                ChatColor.translateAlternateColorCodes('&',
                    "&7[&c*&7] &7This might be inaccurate. Do not rely on this."));
          }

          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pingstatus));
        } else {
          sender.sendMessage(
              ChatColor.translateAlternateColorCodes('&', "&c" + args[0] + " is not online."));
        }
      } else {
        sender.sendMessage(
            ChatColor.translateAlternateColorCodes('&', "&cSyntax: /ping <player>"));
      }
    }

    // This is the only return, so it returns true for every call; Bukkit therefore never adds the
    // descriptor's usage text.
    return true;
  }
}
