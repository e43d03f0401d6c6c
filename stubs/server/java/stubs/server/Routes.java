/*
 * Stands in for the routing of the app's backend hosts: maps each endpoint of the app's ApiInterface,
 * EnlightAccessApi and InstructionsApi (paths under each host's base URL) to the stub's services.
 */
package stubs.server;

import static stubs.server.StubServer.route;

import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Res;

final class Routes {
    private static final String ANY = null;

    static void register() {
        Accounts a = Accounts.INSTANCE;
        Catalogue c = Catalogue.INSTANCE;
        Tolerances t = new Tolerances();
        Instructions in = Instructions.INSTANCE;
        Reports rep = Reports.INSTANCE;

        // SSO/user API (sso-api.example)
        route("POST", ANY, "/login", r -> Res.json(a.login(r.json())));
        route("POST", ANY, "/register", r -> Res.json(a.register(r.json())));
        route("POST", ANY, "/register/complete", r -> { a.complete(Accounts.str(r.json(), "username"), Accounts.str(r.json(), "code")); return Res.empty(); });
        route("POST", ANY, "/register/resend", r -> { a.resend(Accounts.str(r.json(), "username")); return Res.empty(); });
        route("POST", ANY, "/password/forgot", r -> { a.forgot(r.q("username")); return Res.empty(); });
        route("POST", ANY, "/password/reset", r -> { a.reset(r.json()); return Res.empty(); });
        route("DELETE", ANY, "/users/me", r -> { a.delete(r.needUser(), r.json()); return Res.empty(); });

        // Bearing API
        route("GET", ANY, "/bearings/search", r -> Res.json(c.search(r.q("q"), r.q("unit"), r.q("lang"), r.query)));
        route("GET", ANY, "/bearings", r -> Res.json(c.toJson(c.need(r.q("ean"), r.q("designation")), r.q("unit"), r.q("lang"))));
        route("POST", ANY, "/events/([^/]+)/([^/]+)", r -> { a.event(r.g(1), r.g(2), r.json()); return Res.empty(); });
        route("POST", ANY, "/marketing", r -> { a.marketing(r.json()); return Res.empty(); });
        route("POST", ANY, "/teams", r -> Res.json(a.createTeam(r.needUser(), r.json())));
        route("GET", ANY, "/assets", r -> Res.json(rep.assets(r.needUser())));
        route("POST", ANY, "/assets", r -> Res.json(rep.createAsset(r.needUser(), r.json())));
        route("GET", ANY, "/tolerances", r -> Res.json(t.tolerances(r.q("method"), num(r.q("diameter")), r.q("unit"))));
        route("GET", ANY, "/tolerances/tapered-shaft", r -> Res.json(t.tapered(num(r.q("innerDiameter")), num(r.q("diaTotal")), r.q("unit"))));
        route("GET", ANY, "/deviations", r -> Res.json(t.deviations(num(r.q("diameter")), r.q("tolClass"), r.q("runOutClass"), r.q("unit"))));

        // Bearing description API
        route("GET", ANY, "/descriptions", r -> Res.json(c.description(r.q("designation"), r.q("lang"))));

        // Enlight identity API
        route("GET", ANY, "/invites", r -> Res.json(a.invitesOf(r.needUser())));
        route("POST", ANY, "/invites/accept", r -> { a.accept(r.needUser(), r.json()); return Res.empty(); });
        route("POST", ANY, "/teams/([^/]+)/invites", r -> { a.invite(r.needUser(), r.g(1), r.json()); return Res.empty(); });

        // Mounting gateway (gateway.example/Prod/)
        route("GET", ANY, "/Prod/mountings", r -> Res.json(rep.list(r.needUser(), r)));
        route("POST", ANY, "/Prod/mountings", r -> Res.json(rep.create(r.needUser(), r.json())));
        route("GET", ANY, "/Prod/mountings/([^/]+)", r -> Res.json(rep.get(r.needUser(), r.g(1), r.q("unit"), r.q("lang"))));
        route("PUT", ANY, "/Prod/mountings/([^/]+)", r -> Res.json(rep.update(r.needUser(), r.g(1), "1".equals(r.q("force")), r.json())));
        route("DELETE", ANY, "/Prod/mountings/([^/]+)", r -> { rep.delete(r.needUser(), r.g(1)); return Res.empty(); });
        route("GET", ANY, "/Prod/mountings/([^/]+)/pdf", r -> Res.json(rep.pdf(r.needUser(), r.g(1), r.q("unit"), r.q("lang"))));
        route("POST", ANY, "/Prod/photos", r -> Res.json(rep.upload(r.needUser(), r.json())));
        route("PUT", ANY, "/Prod/photos/([^/]+)", r -> Res.json(rep.rename(r.needUser(), r.g(1), r.json())));
        route("GET", ANY, "/Prod/documents/([^/]+)", r -> Res.json(rep.document(r.needUser(), r.g(1))));
        route("GET", ANY, "/Prod/files/([^/]+)\\.pdf", r -> { r.needUser(); return new Res(200, "application/pdf", rep.file(r.g(1))); });

        // Mounting instructions API (gateway.example/Prod/vendor/mountapi/)
        String api = "/Prod/vendor/mountapi/";
        route("GET", ANY, api + "mounting/filters", r -> Res.json(in.filters("mount", r.q("designation"))));
        route("GET", ANY, api + "dismounting/filters", r -> Res.json(in.filters("dismount", r.q("designation"))));
        route("POST", ANY, api + "mounting/instruction", r -> Res.json(in.instruction("mount", r.q("designation"), r.q("unit"), r.json())));
        route("POST", ANY, api + "dismounting/instruction", r -> Res.json(in.instruction("dismount", r.q("designation"), r.q("unit"), r.json())));

        // Product images (images.vendor.example)
        route("GET", ANY, "/webpim/.+", r -> c.image(r.path));
    }

    private static Double num(String s) {
        try { return s == null || s.isBlank() ? null : Double.valueOf(s); } catch (NumberFormatException e) { throw new Fail(400, "not a number: " + s); }
    }
}
