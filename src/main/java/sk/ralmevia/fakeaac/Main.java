/*
 * Handles two player commands: one prints a status line built from the config values version,
 * author and id, and alerts the console when a player lacking fake.alert runs it; the other, gated
 * by fakeaac.admin, edits those values, reloads or disables the plugin, cycles the id, and kicks
 * or messages a named online player with a gold "[AAC]" prefix. onEnable loads the defaults and
 * registers this one class as executor for both commands, so onCommand branches on the command
 * name and then on args[0]. State lives in the plugin config, and the config field is a cached
 * reference to it.
 */
package sk.ralmevia.fakeaac;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Captured when the plugin object is built; the id reads in the aac and genID branches go
	 * through this reference, so reloadconfig must reassign it to see the reloaded file.
	 */
	FileConfiguration config = this.getConfig();
	boolean pusteny;
	public void onEnable(){
		loadConfig();
	    pusteny = true;
	   getLogger().info("This plugin made Tobin");
	   getLogger().info("Share this plugin please !");
	   // Both commands route to onCommand below, which tells them apart by cmd.getName().
	   getCommand("fakeaac").setExecutor(this);
	   getCommand("aac").setExecutor(this);

	}
	public void onDisable(){
		pusteny = false;
		
	}

	

	public void loadConfig() {
	    // copyDefaults makes keys from the bundled config.yml show up in getConfig(), and
	    // saveDefaultConfig writes that file to the data folder only if none exists yet.
	    getConfig().options().copyDefaults(true);
	    saveDefaultConfig();
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Consoles and command blocks are refused up front because each branch later casts sender
		// to Player.
		if (!(sender instanceof Player))
	    {
	      sender.sendMessage("§cOnly players !");
	      return true;
	    }
		if (cmd.getName().equalsIgnoreCase("aac"))
		{
				Player p = (Player)sender;
			    p.sendMessage(ChatColor.GOLD + "[AAC] > AAC " + getConfig().getString("version") + ": Haxxor Rekker (" + getConfig().getString("author") + ")");
			    p.sendMessage(ChatColor.GOLD + "[AAC] > ID: " + config.getString("id"));
			    // Only players without fake.alert trigger the console notice, so holders of that
			    // permission can run the command silently.
			    if (!p.hasPermission("fake.alert")) {
			    	this.getServer().getConsoleSender().sendMessage(ChatColor.GOLD + "The Player " + p.getName() + " is using /aac !");
			    }
			  return true;		
				
		
	
	
		}else {
		// Permission is checked before the command name; since only aac and fakeaac are
		// registered, reaching here means fakeaac, and denied senders get the noperm text from
		// config.
		if (sender.hasPermission("fakeaac.admin")){
			if(cmd.getName().equalsIgnoreCase("fakeaac"))
		{
			Player p = (Player)sender;
		    if (args.length == 0) {
		      p.sendMessage("§6>>>>>>>>>>>>>>>§6§lFakeAAC§6<<<<<<<<<<<<<<<");
		      p.sendMessage("§6/fakeaac - §6§oShows this menu :)");
		      p.sendMessage("§6/fakeaac §6§lsetver [ver] §6- §6§oSets the FAAC version");
		      p.sendMessage("§6/fakeaac §6§lsetauthor [author] §6- §6§oSets the FAAC author");
		      p.sendMessage("§6/fakeaac §6§lreloadconfig §6- §6§oReloads the FAAC config.yml");
		      p.sendMessage("§6/fakeaac §6§ldisable §6- §6§oDisables this plugin :(");
		      p.sendMessage("§6/fakeaac §6§lgenID §6- §6§oGenerates random ID");
		      p.sendMessage("§6/fakeaac §6§lkick [Player] [Message] §6- §6§oKicks a Player with fake AAC message");
		      p.sendMessage("§6/fakeaac §6§lmessage [Player] [Message]  §6- §6§oSends fake AAC Message");
		      p.sendMessage("§6>>>>>>>>>>>>>>>§6§lFakeAAC§6<<<<<<<<<<<<<<<");
		      return true;
		    }
		    // Subcommand checks are separate ifs, not else-ifs; setver and setauthor don't return,
		    // so they fall through the remaining checks, match none, and end at the final return
		    // true.
		    if (args[0].equalsIgnoreCase("setver"))
		    {
		        if (args.length == 1)
		        {
		      	   sender.sendMessage("§6[FAAC] > §cPlease specify a version!");
		      	  return true;
		        }
		     
		          // Words are joined with no separator, so "setver 4 2" stores 42.
		          StringBuilder text = new StringBuilder(); 
		          for (int i = 1; i < args.length; ++i) {
		  			 text.append(args[i]);
		  	      }  
		          String aacversion = text.toString();
		          getConfig().set("version", aacversion);
		          saveConfig();
		          sender.sendMessage("§6[FAAC] > §eFAAC version was set to: " + ChatColor.BLUE + aacversion);
		    
		    }
		    if((args[0].equalsIgnoreCase("setauthor")))
		    {
		        if (args.length == 1)
		        {
		      	   sender.sendMessage("§6[FAAC] > §cPlease specify a author!");
		      	  return true;
		        }
		     
		          StringBuilder text = new StringBuilder(); 
		          for (int i = 1; i < args.length; ++i) {
		  			 text.append(args[i]);
		  	      }  
		          String author = text.toString();
		          getConfig().set("author", author);
		          saveConfig();
		          sender.sendMessage("§6[FAAC] > §eFAAC author was set to: " + ChatColor.BLUE + author);
		    
		    }
	    if (args[0].equalsIgnoreCase("reloadconfig"))
	    {
	      reloadConfig();
	      config = getConfig();
	      p.sendMessage("§6[FAAC] > §eFAAC´s config reloaded !");
	      return true;
	    }
	    if (args[0].equalsIgnoreCase("disable"))
	    {
		      Bukkit.getServer().getPluginManager().disablePlugin(this);
		      p.sendMessage("§6[FAAC] > §eFAAC disabled ! :(");
		      return true;
		    }
	    if (args[0].equalsIgnoreCase("genID"))
	    { 
	      // cycles through three fixed IDs
	      if (config.getString("id").equalsIgnoreCase("aacfr51h4shtotlp3n485bf545v6no2476st2a/9133073"))
	      {
	        config.set("id", "sskp3kk84isg8o8u6j4bpoyaqnvoizdgy3w/9244183");
	        saveConfig();
	        p.sendMessage("§6[FAAC] > §eFAAC´s id changed !");
	      return true;
	      }
	      if(config.getString("id").equalsIgnoreCase("sskp3kk84isg8o8u6j4bpoyaqnvoizdgy3w/9244183"))
	      {
	    	  config.set("id", "kafwmmuwgepqabtku6dq6t74dcetfh4ph9b/9921478");
	          saveConfig();
	          p.sendMessage("§6[FAAC] > §eFAAC´s id changed !");
	          return true;
	      }
	      if(config.getString("id").equalsIgnoreCase("kafwmmuwgepqabtku6dq6t74dcetfh4ph9b/9921478"))
	      {
	    	  config.set("id", "aacfr51h4shtotlp3n485bf545v6no2476st2a/9133073");
	          saveConfig();
	          p.sendMessage("§6[FAAC] > §eFAAC´s id changed !");
	          return true;
	      }
	     
	    }	
	    if (args[0].equalsIgnoreCase("kick"))
	    {
	    	  if (args.length == 1)
		        {
		      	   p.sendMessage("§6[FAAC] > §eSpecify a Player !");
		      	  return true;
		        }
	    	
	    	  // The target is looked up before the message check but only tested for null
	    	  // afterwards, so a missing message is reported even for an offline name.
	    	  Player target = Bukkit.getServer().getPlayer(args[1]);
	    	  if (args.length == 2)
		        {
		      	   p.sendMessage("§6[FAAC] > §eSpecify a Message !");
		      	  return true;
		        }
	    	  // Each word gets a trailing space, so "kick name bad aim" gives the reason "[AAC]
	    	  // bad aim " in gold.
	    	  StringBuilder text = new StringBuilder(); 
	          for (int i = 2; i < args.length; ++i) {
	  			 text.append(args[i] + " ");
	  	      } 
	        
	          if (target == null) {
	        	  p.sendMessage("§6[FAAC] > §ePlayer is offline !");
	        	  return true;
	          }
	          target.kickPlayer(ChatColor.GOLD + "[AAC] " + text); 
	          p.sendMessage("§6[FAAC] > Player " + target.getName() + " was kicked with fake message !");
	          return true;
	    }
	    if (args[0].equalsIgnoreCase("message"))
	    {
	    	  if (args.length == 1)
		        {
		      	   p.sendMessage("§6[FAAC] > §eSpecify a Player !");
		      	  return true;
		        }
	    	  // Same argument order as kick: args[1] is the player name and args[2] onward is the
	    	  // text.
	    	  Player target = Bukkit.getServer().getPlayer(args[1]);
	    	  if (args.length == 2)
		        {
		      	   p.sendMessage("§6[FAAC] > §eSpecify a Message !");
		      	  return true;
		        }
	    	  StringBuilder text = new StringBuilder(); 
	          for (int i = 2; i < args.length; ++i) {
	  			 text.append(args[i] + " ");
	  	      } 
	          if (target == null) {
	        	  p.sendMessage("§6[FAAC] > §ePlayer is offline !");
	        	  return true;
	     }
	       target.sendMessage(ChatColor.GOLD + "[AAC] > " + text);
	       p.sendMessage("§6[FAAC] > Player " + target.getName() + " got fake message !");
	     }
		}
		}
		else sender.sendMessage(config.getString("noperm") + "");
	    // Every path returns true, so Bukkit never prints the command's usage text.
	    return true;
	  }
	  }
	  
	
	     
		
}
