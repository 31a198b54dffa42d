/*
 * Database gateway that opens a fresh MySQL connection through JDBC for each operation and closes
 * it afterwards. It looks up the current user and group, and loads or saves canvases as byte
 * arrays in a configurable table. The host, database, credential and table setters must run before
 * the operations that use them, because getStatement builds each connection from those fields.
 * setUserName or setUserID fills in the ids that doOpen checks and doSave writes. openCanvas
 * records the row used by the last open or save, so a later save updates that row instead of
 * inserting.
 */
package treehouse;

import java.applet.Applet;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

public class THSIOPortal {

    // The applet to use as root
    private Applet app;

    // These parameters may be changed as desired
    protected     String dbuser = "webuser";
    /**
     * An empty password leaves the password part out of the connection URL.
     */
    protected     String dbpassword = "";
    protected     String db = "thstudio";
    protected     String host = "localhost";

    // Information about the current state of the application
    protected     int currUserID;
    /**
     * All three ids start at -1, meaning none set; getGroupSettings skips its query while the
     * group is -1.
     */
    protected     int currGroupID;
    protected     String currUser;

    // Used for internal operations
    protected     Statement stmt;
    /**
     * Connection from the latest getStatement; each operation closes it in its finally block.
     */
    protected     Connection c;
    protected     ResultSet RS;
    /**
     * Table that doOpen and doSave read and write; it must be set before either runs.
     */
    protected     String table;

    /**
     * Stays -1 until a canvas is opened or saved; it decides between insert and update in doSave.
     */
    protected     int openCanvas;

    public THSIOPortal(Applet app)
    {
        this.app=app;
        openCanvas = -1;
        currUserID = -1;
        currGroupID = -1;
    }

     public void setDBUser(String u)
     {
         dbuser = u;
     }

     public void setDBPassword(String p)
     {
         dbpassword = p;
     }

     public void setHost(String h)
     {
         host = h;
     }

     public void setDB(String d)
     {
         db = d;
     }

     public void setTable(String table)
     {
         this.table=table;
     }

    /**
     * authUserName also sets the user and group ids. For an unknown name RS.next finds no row, the
     * following getInt throws, and nothing changes.
     */
    public void setUserName(String username)
    {
        if(authUserName(username))
            currUser = username;
    }

    /**
     * Same pattern by id: authUserID sets the name and group, and an unknown id changes nothing.
     */
    public void setUserID(int userid)
    {
        if(authUserID(userid))
            currUserID = userid;
    }

    public int getUserID()
    {
        return currUserID;
    }

    public int getCanvasID()
    {
        return openCanvas;
    }

    public int getGroupSettings()
    {
        int settings=-1;
        if(currGroupID!=-1)
        {
            try
                {
                    stmt=getStatement();
                    ResultSet RS = stmt.executeQuery("Select * from groups "
                                              +"where id="+"'"+currGroupID+"'");
                    // Reads the first matching row; with no row, getInt throws and -1 is returned.
                    RS.next();
                    settings = RS.getInt("SETTINGS");
                    RS.close();
                    stmt.close();
                }

                catch (SQLException e)
                {
                    System.out.println("SQLException: " + e.getMessage());
                    System.out.println("SQLState:     " + e.getSQLState());
                    System.out.println("VendorError:  " + e.getErrorCode());
                }

                finally
                {
                    // Closing in finally releases the connection on success and on error; a close
                    // failure is ignored.
                    try { c.close(); } catch (Exception e) { }
                }
        }
        return settings;
    }

    private boolean authUserName(String user)
    {
        try
        {
            // getStatement is called for its side effect of opening c; the prepared statement runs
            // on that connection.
            stmt=getStatement();
            // The user name is bound as a parameter rather than concatenated
            PreparedStatement ps = c.prepareStatement("Select * from users "
                                               +"where username=?");
            ps.setString(1, user);
            ResultSet RS = ps.executeQuery();
            RS.next();
            int tempuID = RS.getInt("ID");
            int tempgID = RS.getInt("GROUPID");

            RS.close();
            ps.close();
            stmt.close();
            // The ids are assigned only after both reads succeed.
            currUserID = tempuID;
            currGroupID = tempgID;
            return true;
        }

        catch (SQLException e)
        {
            System.out.println("SQLException: " + e.getMessage());
            System.out.println("SQLState:     " + e.getSQLState());
            System.out.println("VendorError:  " + e.getErrorCode());
            return false;
        }

        finally
        {
            try { c.close(); } catch (Exception e) { }
        }
    }

    private boolean authUserID(int userid)
    {
        try
        {
            stmt=getStatement();
            ResultSet RS = stmt.executeQuery("Select * from users "
                                               +"where id="+"'"+userid+"'");
            RS.next();
            String tempUname = RS.getString("USERNAME");
            int tempgID = RS.getInt("GROUPID");

            RS.close();
            stmt.close();
            currUser = tempUname;
            currGroupID = tempgID;
            return true;
        }

        catch (SQLException e)
        {
            System.out.println("SQLException: " + e.getMessage());
            System.out.println("SQLState:     " + e.getSQLState());
            System.out.println("VendorError:  " + e.getErrorCode());
            return false;
        }

        finally
        {
            try { c.close(); } catch (Exception e) { }
        }
    }

    /**
     * Loads the driver, opens a new connection from the host, database and credentials, and
     * returns a statement on it. Both are also stored in stmt and c, which callers close. A driver
     * loading error is only printed, while a connection error is printed and rethrown.
     */
    public Statement getStatement() throws SQLException
    {
        try {
            Class.forName("org.gjt.mm.mysql.Driver").newInstance();
        }
        catch (Exception e)
        {
            System.out.println("Unable to load Driver");
            e.printStackTrace();
        }

        try
        {

            if(dbpassword!="")
            {
                c = DriverManager.getConnection("jdbc:mysql://"+host+"/"+db
                                                +"?user="+dbuser+"&password="
                                                +dbpassword);
            }
            else
            {
                c = DriverManager.getConnection("jdbc:mysql://"+host+"/"+db
                             +"?user="+dbuser);
            }
            // An updatable, scrollable result is needed by doSave, which inserts through
            // moveToInsertRow and then moves with last.
            stmt =
                c.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
                      ResultSet.CONCUR_UPDATABLE);
            stmt.setEscapeProcessing(true);
        }

        catch (SQLException e)
        {
            System.out.println("SQLException: " + e.getMessage());
            System.out.println("SQLState:     " + e.getSQLState());
            System.out.println("VendorError:  " + e.getErrorCode());
            throw e;
       }
        return stmt;

    }

    public byte[] doOpen(int canvasID)
    {
        // The empty array is what callers get when the query fails.
        byte[] data = new byte[0];
        try
        {
            Statement stmt=getStatement();
            ResultSet RS=stmt.executeQuery("Select * from "+table
                                            +" where id=" + canvasID);
            RS.next();
            data=RS.getBytes("DATA");
            int checkID=RS.getInt("ARTISTID");
            // A canvas stored with another artist id throws ForbiddenException. It is not caught
            // here, so it reaches the caller after finally closes the connection, and openCanvas
            // keeps its previous value.
            if(checkID!=currUserID)
            {
                throw new ForbiddenException(
                        "This user is not allowed to access this saved canvas");
            }
            openCanvas=RS.getInt("ID");

            RS.close();
            stmt.close();
         }

         catch (SQLException e)
         {
            System.out.println("SQLException: " + e.getMessage());
            System.out.println("SQLState:     " + e.getSQLState());
            System.out.println("VendorError:  " + e.getErrorCode());

         }
         finally
         {
            try { c.close(); } catch (Exception e) { }
         }
         return data;
    }

    public boolean doSave(byte[] b)
    {
         try
         {
            Statement stmt=getStatement();
            if(openCanvas==-1)
            {
                ResultSet RS =
                    stmt.executeQuery("Select * from "+table);
                // The row is inserted through the updatable result set. The ID of the last row in
                // the result is then read as the new canvas id, which depends on the new row being
                // last.
                RS.moveToInsertRow();
                RS.updateInt("ARTISTID", currUserID);
                RS.updateInt("GROUPID", currGroupID);
                RS.updateBytes("DATA",b);

                RS.insertRow();

                RS.last();
                openCanvas=RS.getInt("ID");
                System.out.println(openCanvas);
                System.out.println(">>>>>>> Inserted "+b.length
                                   +" bytes into the DB at "+new Date());
                RS.close();
            }
            else
            {
                 // The update path rewrites only DATA in the row opened or inserted earlier;
                 // ARTISTID and GROUPID keep their stored values.
                 ResultSet RS =
                    stmt.executeQuery("Select * from "+table
                                      +" where id="+"'"+openCanvas+"'");
                RS.next();
                RS.updateBytes("DATA",b);
                RS.updateRow();

                 System.out.println(">>>>>>> Updated "+b.length
                                   +" bytes into the DB at "+new Date());
                RS.close();
            }
            stmt.close();
            return true;
         }

         catch (SQLException e)
         {
            System.out.println("SQLException: " + e.getMessage());
            System.out.println("SQLState:     " + e.getSQLState());
            System.out.println("VendorError:  " + e.getErrorCode());

         }
         finally
         {
            try { c.close(); } catch (Exception e) { }
         }
         // Reached only after an SQLException; success returns true inside the try.
         return false;
    }



}
