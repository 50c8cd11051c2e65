package de.solreren.nbaquiz;

/**
 * Shared state of one app session: the player name from the login and the game type chosen on the
 * menu screen.
 */
public class Globals {
    private static Globals instance;
    private String name;
    private String gameType;

    public static synchronized Globals getInstance() {
        if (instance == null) {
            instance = new Globals();
        }
        return instance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }
}
