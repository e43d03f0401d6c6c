package com.soltador.bearingassist.backend.user;

import androidx.annotation.NonNull;
import com.soltador.bearingassist.model.api.Team;
import java.util.List;

/**
 * The signed-in state that screens read. Declared in Java so that Kotlin callers can use both the
 * getter calls (getTeams(), isLoggedIn()) and the property form (teams, isLoggedIn) that the app's
 * code mixes.
 */
public interface UserDataSource {

    /**
     * The teams of the signed-in user; empty when signed out.
     */
    @NonNull
    List<Team> getTeams();

    /**
     * True once a user is held in memory. Whether a valid access token exists is checked
     * separately by isAuthenticated.
     */
    boolean isLoggedIn();
}
