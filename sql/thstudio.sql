-- The database of the portal classes (treehouse.THSIOPortal, paint.PaintIOPortal): run once by
-- MariaDB's root account, e.g. mysql < sql/thstudio.sql
CREATE DATABASE IF NOT EXISTS thstudio;
USE thstudio;

-- the account and password that PaintIOPortal passes to THSIOPortal
CREATE USER IF NOT EXISTS 'webuser'@'localhost' IDENTIFIED BY '<db-password>';
GRANT SELECT, INSERT, UPDATE ON thstudio.* TO 'webuser'@'localhost';

-- artists: setUserID and setUserName look them up by ID or USERNAME
CREATE TABLE IF NOT EXISTS users (
  ID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  USERNAME VARCHAR(64) NOT NULL,
  GROUPID INT NOT NULL
);

-- SETTINGS picks the tools: 0 gives only the pencil
CREATE TABLE IF NOT EXISTS groups (
  ID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  SETTINGS INT NOT NULL
);

-- saved canvases: DATA holds 5 + width*height*3 bytes of PaintImageRasterizer data
CREATE TABLE IF NOT EXISTS paint (
  ID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  ARTISTID INT NOT NULL,
  GROUPID INT NOT NULL,
  DATA MEDIUMBLOB
);
