// Stand-in for Bukkit's JavaPlugin: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin implements CommandExecutor {
  public void onEnable() {}

  public void onDisable() {}

  // Null for a name that plugin.yml doesn't declare.
  public PluginCommand getCommand(String name) {
    return Bukkit.commands.get(name);
  }
}
