// Stand-in for Bukkit and the server: loads the plug-in of plugin.yml, runs commands from stdin.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
  private static final CommandSender console = message -> System.out.println(message);
  private static final Map<String, Player> players = new HashMap<>();
  // The commands plugin.yml declares, by name.
  public static final Map<String, PluginCommand> commands = new HashMap<>();

  public static CommandSender getConsoleSender() {
    return console;
  }

  public static Player getPlayerExact(String name) {
    return players.get(name.toLowerCase());
  }

  public static void main(String[] args) throws Exception {
    Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
    for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
      commands.put((String) name, new PluginCommand((String) name));
    }
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main"))
        .getDeclaredConstructor().newInstance();
    plugin.onEnable();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      String[] w = line.trim().split("\\s+");
      try {
        if (w[0].equals("join")) {
          players.put(w[1].toLowerCase(), new CraftPlayer(w[1], Integer.parseInt(w[2])));
        } else {
          CommandSender sender = w[0].equals("console") ? console : getPlayerExact(w[0]);
          // An unknown command name gives null and a caught NullPointerException here, where a
          // real server replies with an unknown-command message.
          commands.get(w[1]).execute(sender, w[1], Arrays.copyOfRange(w, 2, w.length));
        }
      } catch (Exception e) {
        // A real server reports a failed command and goes on.
        e.printStackTrace();
      }
    }
    plugin.onDisable();
  }
}
